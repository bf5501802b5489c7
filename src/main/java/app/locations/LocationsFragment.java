/*
 * Shows stores near the user or near a searched zipcode, and lets a signed-in user set or clear a
 * favorite store. onResult builds the list adapter once and, when permission and location services
 * allow, gets a location from the fused client. applyLocation then asks the view model to look up
 * a zipcode, and zipObserver calls the adapter's loadMore, whose loader is a
 * NearbyStoresRefresher. Store search and profile update responses arrive at storeLocationCallback
 * and profileUpdateCallback, which fill the list and the favorite card. The listener classes in
 * this package read and write the public fields zipCode, searchSource, selectedIndex, binding and
 * the view model's storeDetails directly.
 */
package app.locations;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthResultCallback;
import app.network.ResponseObserver;
import app.databinding.LocationsBinding;
import app.shared.contracts.LocationSelectListener;
import app.common.ui.BaseFragment;
import app.ui.helper.DateFormats;
import app.ui.form.ListItem;
import app.viewmodel.ProfileViewModel;
import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.api.response.APIError;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import com.obvefen.chickensaladchick.model.api.response.StoreLocationResponse;
import com.obvefen.chickensaladchick.model.others.Distance;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.model.others.StoreDetails;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;
import com.obvefen.chickensaladchick.view.locations.LocationListAdapter;

import app.network.ResponseModelMapper;

import java.util.ArrayList;

/**
 * Locations fragment to display the store locations based on user current location or searched zipcode
 */
public class LocationsFragment extends BaseFragment<LocationsBinding, ProfileViewModel> implements AuthResultCallback, LocationSelectListener, PagingAdapter.LoadMoreListener {

    /**
     * Assigned from viewDataBinding in onViewCreated; every listener and callback reaches views
     * through it, so none may run before that.
     */
    public LocationsBinding binding;
    /**
     * Assigned only by createViewModel; its storeDetails holds the favorite store that the card
     * and the details screen show.
     */
    public ProfileViewModel viewModel;
    /**
     * zipCode stays null until a search or reverse lookup sets it, and applyLocation looks up a
     * zipcode only while it is null. searchSource is set here to "fav", "coord" or "zip" before a
     * load, recording which path started it.
     */
    public String zipCode = null, searchSource;
    public LocationListAdapter adapter;
    /**
     * Position of the favorite store among the adapter's items, or -1 when it is not in the list.
     */
    public int selectedIndex = -1;
    /**
     * noStoreNearby records that the last empty result came from a zipcode search, so onResult can
     * show the matching message after returning from details.
     */
    public boolean favoriteMode, detailsOpened = false, noStoreNearby;
    public LocationRequest locationRequest;
    /**
     * Created in onViewCreated; the same instance is passed to requestLocationUpdates and
     * removeLocationUpdates so the removal matches the registration.
     */
    public LocationCallback locationCallback;
    /**
     * Null until requestLocation runs, which is why reset and LocationUpdateCallback check it
     * before removing updates.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * Coordinates stored by applyLocation; both stay null until a location has been obtained.
     */
    public Double latitude, longitude;

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_locations;
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first: the text watcher and click listeners set up below reach views through
        // binding.
        binding = viewDataBinding;
        binding.zipCodeInput.getEditText().addTextChangedListener(new ZipTextWatcher(this));
        RecyclerView.LayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.locationsList.setLayoutManager(gridLayoutManager);
        binding.locationsList.setHasFixedSize(true);
        binding.appBar.titleText.setText(getString(R.string.locations));

        binding.applyButton.setOnClickListener(new SearchClickListener(this));
        binding.locationsItemRow.cardView.setOnClickListener(new DetailsClickListener(this));
        binding.locationsItemRow.ivStar.setOnClickListener(new ClearFavoriteListener(this));
        binding.appBar.backButton.setOnClickListener(new BackClickListener(this));
        binding.mapErrorLayout.emptyMsg.setText(getString(R.string.enter_your_zipcode_msg));

        // One callback instance is kept for the fragment's lifetime so it can later be
        // unregistered.
        locationCallback = new LocationUpdateCallback(this);

        // Updates are requested every 10 seconds, at most every 5, at high accuracy; in practice
        // LocationUpdateCallback removes them after the first fix.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onResult(boolean favoriteMode) {
        this.favoriteMode = favoriteMode;
        // The adapter is built once and kept, so a list loaded before opening details is still
        // there when the screen returns.
        if (adapter == null) {
            adapter = new LocationListAdapter(null, 1, this, this, getContext());
            adapter.loader = new NearbyStoresRefresher(LocationsFragment.this);
        }
        adapter.postFinishLoading();
        binding.locationsList.setAdapter(adapter);
        // On a first visit the location flow starts; after coming back from details only the
        // empty-state message is restored.
        if (!detailsOpened) {
            // Permission is requested only when neither fine nor coarse location is granted;
            // request code 1000 is matched in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                        1000);
            } else if (isLocationEnabled()) {
                requestLocation();
            } else {
                // Without location services, favorite mode still loads with source "fav";
                // otherwise the user is prompted for a zipcode.
                Toast.makeText(getActivity(), getString(R.string.loc_disabled), Toast.LENGTH_SHORT).show();
                if (favoriteMode) {
                    searchSource = "fav";
                    adapter.loadMore();
                } else {
                    binding.mapErrorLayout.emptyLayout.setVisibility(View.VISIBLE);
                    binding.mapErrorLayout.emptyMsg.setText(getString(R.string.enter_your_zipcode_msg));
                }
            }
        } else {
            if (adapter.getItemCount() == 0) {
                binding.mapErrorLayout.emptyLayout.setVisibility(View.VISIBLE);
                if (noStoreNearby) {
                    binding.mapErrorLayout.emptyMsg.setText(getString(R.string.no_store_nearby));
                } else {
                    binding.mapErrorLayout.emptyMsg.setText(getString(R.string.enter_your_zipcode_msg));
                }
            }
        }
        // Puts a previously entered or looked-up zipcode back into the field when the view is
        // rebuilt.
        if (zipCode != null) {
            binding.zipCodeInput.getEditText().setText(zipCode);
        }
        // Redraws the favorite card from storeDetails. For example, a distance value of 2.5 is
        // shown as "2.5 " followed by the DistanceUnit resolved from its unit symbol; with no
        // distance the line is hidden.
        if (viewModel.storeDetails != null) {
            binding.locationsItemRow.cardView.setVisibility(View.VISIBLE);
            binding.favoriteText.setVisibility(View.VISIBLE);
            binding.locationsItemRow.tvStoreName.setText(viewModel.storeDetails.getName());
            if (viewModel.storeDetails.getDistance() != null) {
                binding.locationsItemRow.tvDistance.setVisibility(View.VISIBLE);
                binding.locationsItemRow.tvDistance.setText(String.format("%s %s", (String.valueOf(viewModel.storeDetails.getDistance().getValue())), DateFormats.DistanceUnit.fromSymbol(viewModel.storeDetails.getDistance().getUnit())));
            } else {
                binding.locationsItemRow.tvDistance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            // Either entry granted is enough: e.g. grantResults {DENIED, GRANTED} passes through
            // the index 1 check, while an empty array counts as denied.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                // A SecurityException from the location calls is only logged and leaves the screen
                // as it is.
                try {
                    if (isLocationEnabled()) {
                        requestLocation();
                    } else {
                        if (favoriteMode) {
                            searchSource = "fav";
                            adapter.loadMore();
                        } else {
                            binding.mapErrorLayout.emptyLayout.setVisibility(View.VISIBLE);
                            binding.mapErrorLayout.emptyMsg.setText(getString(R.string.enter_your_zipcode_msg));
                        }
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else {
                // Denial gets the same fallback as disabled location services: a "fav" load in
                // favorite mode, otherwise the zipcode prompt.
                if (favoriteMode) {
                    searchSource = "fav";
                    adapter.loadMore();
                } else {
                    binding.mapErrorLayout.emptyLayout.setVisibility(View.VISIBLE);
                    binding.mapErrorLayout.emptyMsg.setText(getString(R.string.enter_your_zipcode_msg));
                }
            }
        }
    }

    /**
     * Callback observer called with the store locations API response
     */
    public ResponseObserver<StoreLocationResponse> storeLocationCallback
            = new ResponseObserver<StoreLocationResponse>(StoreLocationResponse.class) {

        // On a failed search, shows an error dialog, then empties the list, hides distances and
        // returns to the zipcode prompt.
        @Override
        public void onError(StoreLocationResponse model) {
            binding.progressBar.hide();
            ResponseModel responseModel = ResponseModelMapper.toResponseModel(model, false);
            // When the mapper gives no model, the key of the first API error picks the text:
            // "zip.required" and "zip.invalid" get invalid-input messages with type -97, and any
            // other key a generic error with type -99.
            if (responseModel == null) {
                ResponseModel errorModel = new ResponseModel(-97);
                Context context = CSCApplication.instance.getApplicationContext();
                switch (((APIError) ((StoreLocationResponse) model).getErrors().get(0)).getKey()) {
                    case "zip.required":
                        responseModel = errorModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                context.getString(R.string.please_enter_us_zipcode), context.getString(R.string.ok));
                        break;
                    case "zip.invalid":
                        responseModel = errorModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                context.getString(R.string.invalid_us_zip), context.getString(R.string.ok));
                        break;
                    default:
                        responseModel = new ResponseModel(-99, context.getString(R.string.generic_error_title), context.getString(R.string.please_try_again), context.getString(R.string.ok));
                        break;
                }
            }
            // Only a model of type -98 passes true as showError's last flag; neither fallback
            // built above does.
            showError(responseModel.getTitle(), responseModel.getMessage(), responseModel.getActions(), responseModel.getType() == -98);
            binding.mapErrorLayout.emptyLayout.setVisibility(View.VISIBLE);
            binding.mapErrorLayout.emptyMsg.setText(getString(R.string.enter_your_zipcode_msg));
            noStoreNearby = false;
            binding.locationsList.setVisibility(View.GONE);
            binding.locationsItemRow.tvDistance.setVisibility(View.GONE);
            // The favorite's distance is dropped along with the list, so onResult later hides the
            // distance line instead of showing a stale value.
            if (createViewModel().storeDetails != null) {
                createViewModel().storeDetails.setDistance(null);
            }
            adapter.setItems(null, true);
        }

        @Override
        public void onSuccess(StoreLocationResponse model) {
            binding.progressBar.hide();
            // A response without data changes nothing but hiding the progress bar.
            if (model.getData() != null) {
                model.getData().toString();
                ArrayList<StoreDetails> storeLocations = (ArrayList<StoreDetails>) ((StoreLocationResponse.Data) model.getData()).getStores();
                adapter.setItems(storeLocations, true);
                // When a favorite exists, selectedIndex becomes the first store flagged as
                // favorite, e.g. flags [false, true, true] give 1. With none flagged it is -1, and
                // the card is still filled from the response's favorite store.
                if (((StoreLocationResponse.Data) model.getData()).getFavoriteStore() != null) {
                    boolean isActiveFavStoreInNearbyList = false;
                    if (storeLocations.size() > 0) {
                        for (int i = 0; i < storeLocations.size(); i++) {
                            if (storeLocations.get(i).getFavorite()) {
                                selectedIndex = i;
                                isActiveFavStoreInNearbyList = true;
                                break;
                            }
                        }
                    }
                    if (!isActiveFavStoreInNearbyList) {
                        selectedIndex = -1;
                    }
                    viewModel.storeDetails = ((StoreLocationResponse.Data) model.getData()).getFavoriteStore();
                    binding.locationsItemRow.cardView.setVisibility(View.VISIBLE);
                    binding.favoriteText.setVisibility(View.VISIBLE);
                    binding.locationsItemRow.tvStoreName.setText(((StoreLocationResponse.Data) model.getData()).getFavoriteStore().getName());
                    if (((StoreLocationResponse.Data) model.getData()).getFavoriteStore().getDistance() != null) {
                        binding.locationsItemRow.tvDistance.setVisibility(View.VISIBLE);
                        binding.locationsItemRow.tvDistance.setText(String.format("%s %s", (String.valueOf(((StoreLocationResponse.Data) model.getData()).getFavoriteStore().getDistance().getValue())),
                                DateFormats.DistanceUnit.fromSymbol(((StoreLocationResponse.Data) model.getData()).getFavoriteStore().getDistance().getUnit())));
                    } else {
                        binding.locationsItemRow.tvDistance.setVisibility(View.GONE);
                    }
                }
                // An empty result shows "no store nearby" only when a zipcode was set; with
                // zipCode null the user is asked for one. noStoreNearby records which message was
                // shown.
                if (adapter.getItemCount() > 0) {
                    binding.locationsList.setVisibility(View.VISIBLE);
                    binding.mapErrorLayout.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.locationsList.setVisibility(View.GONE);
                    binding.mapErrorLayout.emptyLayout.setVisibility(View.VISIBLE);
                    if (zipCode == null) {
                        binding.mapErrorLayout.emptyMsg.setText(getString(R.string.enter_your_zipcode_msg));
                        noStoreNearby = false;
                    } else {
                        binding.mapErrorLayout.emptyMsg.setText(getString(R.string.no_store_nearby));
                        noStoreNearby = true;
                    }

                }
            }
        }
    };

    /**
     * Callback observer called with the profile update API response
     */
    public ResponseObserver<ProfileUpdateResponse> profileUpdateCallback = new ResponseObserver<ProfileUpdateResponse>(ProfileUpdateResponse.class) {
        // Failures of the profile update are only mapped and shown; the list and card stay
        // unchanged.
        @Override
        public void onError(ProfileUpdateResponse model) {
            binding.progressBar.hide();
            ResponseModel responseModel = ResponseModelMapper.toResponseModel(model, true);
            showError(responseModel.getTitle(), responseModel.getMessage(), responseModel.getActions(), responseModel.getType() == -98);
        }

        @Override
        public void onSuccess(ProfileUpdateResponse model) {
            binding.progressBar.hide();
            // A null favorite means the favorite was cleared: the card is hidden, any selection is
            // dropped and storeDetails is forgotten.
            if (((ProfileUpdateResponse.Data) model.getData()).getFavoriteStore() == null) {
                binding.locationsItemRow.cardView.setVisibility(View.GONE);
                binding.favoriteText.setVisibility(View.GONE);
                // The range check guards clearSelection; e.g. with 3 items, selectedIndex 2 clears
                // the selection while -1 or 3 do not.
                if (adapter.getItemCount() > selectedIndex && selectedIndex >= 0) {
                    adapter.clearSelection();
                }
                selectedIndex = -1;
                viewModel.storeDetails = null;
            } else {
                // A hidden card means no favorite was shown before, so the user gets a
                // confirmation that can only be closed with its button, which runs
                // SetSelectedStoreListener with the store name.
                if (binding.locationsItemRow.cardView.getVisibility() == View.GONE) {
                    String favoriteStore = ((ProfileUpdateResponse.Data) model.getData()).getFavoriteStore();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                    builder.setTitle(getString(R.string.favorite_store_added));
                    builder.setMessage(getString(R.string.store_has_been_added, favoriteStore));
                    builder.setPositiveButton(getString(R.string.got_it), new SetSelectedStoreListener(LocationsFragment.this, favoriteStore));
                    Dialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    // Otherwise the favorite is matched by name, ignoring case. The loop does not
                    // stop at a match, so the last matching row wins, and selectedIndex keeps its
                    // previous value when no row matches.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (((StoreDetails) adapter.getItem(i)).getName().equalsIgnoreCase(((ProfileUpdateResponse.Data) model.getData()).getFavoriteStore())) {
                            selectedIndex = i;
                            viewModel.storeDetails = (StoreDetails) adapter.getItem(i);
                        }
                    }
                    if (selectedIndex >= 0) {
                        binding.locationsItemRow.cardView.setVisibility(View.VISIBLE);
                        binding.favoriteText.setVisibility(View.VISIBLE);
                        binding.locationsItemRow.tvStoreName.setText(((StoreDetails) adapter.getItem(selectedIndex)).getName());
                        Distance distance = ((StoreDetails) adapter.getItem(selectedIndex)).getDistance();
                        if (distance != null) {
                            binding.locationsItemRow.tvDistance.setVisibility(View.VISIBLE);
                            binding.locationsItemRow.tvDistance.setText(String.format("%s %s", (String.valueOf(distance.getValue())),
                                    DateFormats.DistanceUnit.fromSymbol(distance.getUnit())));
                        } else {
                            binding.locationsItemRow.tvDistance.setVisibility(View.GONE);
                        }
                        adapter.setSelectedPosition(selectedIndex);
                    }
                }
            }
        }
    };

    /**
     * Callback observer to notify when the zipcode is obtained using reverse geo location
     */
    public Observer<String> zipObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // A null value is ignored. The value must hold at least five characters and only the
            // first five are kept, e.g. "30301-1234" becomes "30301" before the load starts.
            if (s != null) {
                zipCode = s.substring(0, 5);
                binding.zipCodeInput.getEditText().setText(zipCode);
                adapter.loadMore();
            }
        }
    };

    /**
     * A tapped row asks a signed-in user to make that store the favorite; a guest is offered the
     * login first.
     */
    @Override
    public void onResult(ListItem item, Class type) {
        StoreDetails store = (StoreDetails) item;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.favorite_store));
        if (favoriteMode) {
            builder.setMessage(getString(R.string.set_favorite_store_msg, store.getName()));
            // The yes button hands the store's name, not its list position, to
            // SetFavoriteStoreListener.
            builder.setPositiveButton(getString(R.string.yes), new SetFavoriteStoreListener(LocationsFragment.this, store.getName()));
            builder.setNegativeButton(getString(R.string.no), DismissStoreWarningListener.INSTANCE);
        } else {
            builder.setMessage(getString(R.string.guest_favorite_store_msg));
            builder.setPositiveButton(getString(R.string.goto_login), new OpenLoginFreshFlowListener(LocationsFragment.this));
            builder.setNegativeButton(getString(R.string.cancel), DismissStoreErrorListener.INSTANCE);
        }
        builder.create().show();
    }

    /**
     * All stores of a search arrive in one page, so there is no further page to load.
     */
    @Override
    public void onLoadMore(ListItem item, Class adapterClass) {
    }

    /**
     * Clears the existing state and stops location updates
     */
    @Override
    public void reset() {
        // The null checks allow reset before requestLocation has ever created the client.
        super.reset();
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Creates viewmodel for the fragment
     *
     * @return ProfileViewModel
     */
    @Override
    public ProfileViewModel createViewModel() {
        // ViewModelProvider returns the same instance for this fragment's store on each call, so
        // the repeated calls in storeLocationCallback reach the same storeDetails.
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(ProfileViewModel.class);
        return viewModel;
    }

    /**
     * Gets the last known location, or requests location updates when there is none
     */
    public final void requestLocation() {
        locationClient = LocationServices.getFusedLocationProviderClient(getContext());
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // The last known location is used when one exists. Only a null result registers
                // for updates, delivered on the calling thread's looper, and
                // LocationUpdateCallback stops them after the first fix.
                if (location != null) {
                    applyLocation(LocationsFragment.this, location);
                } else {
                    locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                }
            }
        });
    }

    /**
     * Stores the obtained coordinates and looks up their zipcode when none is set yet
     */
    public static void applyLocation(LocationsFragment fragment, Location location) {
        // Called from both requestLocation and LocationUpdateCallback. The reverse lookup runs
        // only while zipCode is null, so an entered zipcode is kept and the coordinates are only
        // stored. The lookup is observed on the view lifecycle, so the view must exist when this
        // runs.
        fragment.latitude = location.getLatitude();
        fragment.longitude = location.getLongitude();
        fragment.searchSource = "coord";
        if (fragment.zipCode == null) {
            fragment.viewModel.getZipcode(location)
                    .observe(fragment.getViewLifecycleOwner(), fragment.zipObserver);
        }
    }

    /**
     * Checks if location is enabled in phone settings
     *
     * @return boolean - if enabled then true else false
     */
    public final boolean isLocationEnabled() {
        // Returns true when either the GPS or the network provider is on. When both are off it
        // shows its own toast before returning false.
        LocationManager lm = (LocationManager) getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            // a provider that cannot be queried counts as disabled
        }
        if (!gps_enabled && !network_enabled) {
            // notify user
            Toast.makeText(getActivity(), getString(R.string.plesae_enable_loc), Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    /**
     * Shows dialog to user to confirm removing User favorite store
     */
    public final void showRemoveFavoriteDialog() {
        // The store name in the message is read from the favorite card's text, so the card must be
        // filled first. The dialog closes only through its buttons, and yes runs
        // ClearFavoriteStoreListener.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.remove_your_favorite_store));
        builder.setMessage(getString(R.string.remove_favorite_store_msg, binding.locationsItemRow.tvStoreName.getText().toString()));
        builder.setPositiveButton(getString(R.string.yes), new ClearFavoriteStoreListener(LocationsFragment.this));
        builder.setNegativeButton(getString(R.string.no), DismissStoreInfoListener.INSTANCE);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
