/*
 * Shows one store's details, taken from a preset field or the "STORE" argument, with its name,
 * distance, phone, weekly hours and location on an embedded map. onViewCreated fills the views,
 * builds the name-required dialog and wires click listeners, each of which gets this fragment so
 * it can call back into it. The MapView gets every lifecycle call forwarded from the fragment, and
 * onMapReady places the store marker using the store and latLng fields that onViewCreated sets.
 * oloTokenCallback handles the token response by opening the store's menu page in a Custom Tab or
 * by showing an error dialog.
 */
package app.locations;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.model.others.StoreDetails;
import com.obvefen.chickensaladchick.model.others.User;

import app.cache.prefs.PrefsStore;
import app.network.ResponseObserver;
import app.databinding.StoreDetailBinding;
import app.ui.helper.DateFormats;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.ui.web.WebUrls;
import app.viewmodel.OloTokenViewModel;

import app.network.ResponseModelMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment to show details of store
 */
public class LocationDetailsFragment extends BaseFragment implements OnMapReadyCallback {

    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in onViewCreated. The lifecycle forwarders other than onSaveInstanceState
     * dereference it without a null check, so they assume the view exists.
     */
    public StoreDetailBinding binding;
    /**
     * Built from the store's coordinates in onViewCreated and read by onMapReady for the marker
     * and camera, so it must be set before the map callback runs.
     */
    public LatLng latLng;
    /**
     * A value set before the view is created takes precedence; otherwise onViewCreated reads it
     * from the arguments.
     */
    public StoreDetails store;
    /**
     * Re-read from PrefsStore on every resume, so changes made on other screens are seen when the
     * user comes back.
     */
    public User user;
    public OloTokenViewModel viewModel;
    public AlertDialog nameRequiredDialog;
    public AlertDialog guestOrderDialog;

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Each constant carries its English day name, which is compared with today's formatted name;
     * EMPTY is the fallback when no name matches.
     */
    public enum Weekday {
        SUNDAY("Sunday"), MONDAY("Monday"), TUESDAY("Tuesday"), WEDNESDAY("Wednesday"), THURSDAY("Thursday"),
        FRIDAY("Friday"), SATURDAY("Saturday"), EMPTY("");

        public String dayName;

        Weekday(String dayName) {
            this.dayName = dayName;
        }
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_location_details;
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Scoped to this fragment and created through the viewModelFactory inherited from
        // BaseFragment; the field keeps a typed reference alongside the base-typed return value.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OloTokenViewModel.class);
        return viewModel;
    }

    @Override
    public void onResume() {
        // The MapView must receive each host lifecycle event to start and stop map rendering; the
        // current user is refreshed at the same time.
        binding.mapView.onResume();
        user = PrefsStore.instance.getCurrentUser();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The MapView belongs to the view hierarchy, so it is destroyed with the view and not with
        // the fragment.
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment may save its state while it has no view, such as from the back stack.
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout must produce a StoreDetailBinding, otherwise this cast throws
        // ClassCastException.
        binding = (StoreDetailBinding) viewDataBinding;
        binding.appBar.titleText.setText(getString(R.string.locations));
        // onCreate must reach the MapView before getMapAsync, and it gets the saved bundle so the
        // map can restore its state.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);

        if (store == null) {
            // Precondition: the arguments must hold a StoreDetails under "STORE" when no store was
            // preset.
            store = (StoreDetails) getArguments().getSerializable("STORE");
        }

        binding.storeNameText.setText(store.getName());
        if (store.getDistance() != null) {
            binding.distanceText.setVisibility(View.VISIBLE);
            // For example, a value of 2.3 prints "2.3 " followed by the string form of whatever
            // fromSymbol returns for the unit symbol.
            binding.distanceText.setText(store.getDistance().getValue() + " " + DateFormats.DistanceUnit.fromSymbol(store.getDistance().getUnit()));
        } else {
            binding.distanceText.setVisibility(View.GONE);
        }

        // A null or empty website hides the globe icon; a whitespace-only value still shows it.
        if (store.getWebsite() != null && !store.getWebsite().equalsIgnoreCase("")) {
            binding.globeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.globeIcon.setVisibility(View.GONE);
        }

        // The order button appears only with a non-empty slug, because the success callback builds
        // the menu link from that slug.
        if (store.getOloSlug() != null && !store.getOloSlug().equalsIgnoreCase("")) {
            binding.orderHereButton.setVisibility(View.VISIBLE);
        } else {
            binding.orderHereButton.setVisibility(View.GONE);
        }

        // Built once here but not shown in this method; Cancel just closes it, and the positive
        // button hands this fragment to OpenProfileListener.
        nameRequiredDialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.name_required_title))
                .setMessage(getString(R.string.name_required_msg))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.goto_profile), new OpenProfileListener(LocationDetailsFragment.this))
                .create();
        nameRequiredDialog.setCancelable(true);
        nameRequiredDialog.setCanceledOnTouchOutside(true);


        binding.phoneText.setText(store.getPhoneNumber());
        // Each day's resource string formats that day's timing text; getTimings must not return
        // null.
        binding.mondayText.setText(getString(R.string.monady_time, store.getTimings().getMonday()));
        binding.tuesdayText.setText(getString(R.string.tuesday_time, store.getTimings().getTuesday()));
        binding.wednesdayText.setText(getString(R.string.wednesday_time, store.getTimings().getWednesday()));
        binding.thursdayText.setText(getString(R.string.thursday_time, store.getTimings().getThursday()));
        binding.fridayText.setText(getString(R.string.friday_time, store.getTimings().getFriday()));
        binding.saturdayText.setText(getString(R.string.saturday_time, store.getTimings().getSaturday()));
        binding.sundayText.setText(getString(R.string.sunday_time, store.getTimings().getSunday()));

        // Day names are matched against the English names of Weekday
        String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
        // For example, on a Wednesday the formatter yields "Wednesday", the loop stops at
        // WEDNESDAY, and the switch bolds only wednesdayText.
        Weekday dayOfTheWeek = Weekday.EMPTY;
        for (Weekday w : Weekday.values()) {
            if (w.dayName.equalsIgnoreCase(today)) {
                dayOfTheWeek = w;
                break;
            }
        }

        switch (dayOfTheWeek) {
            case EMPTY:
                break;
            case SUNDAY:
                binding.sundayText.setTextAppearance(getContext(), R.style.TextAppearance_App_Caption_Bold);
                break;
            case MONDAY:
                binding.mondayText.setTextAppearance(getContext(), R.style.TextAppearance_App_Caption_Bold);
                break;
            case TUESDAY:
                binding.tuesdayText.setTextAppearance(getContext(), R.style.TextAppearance_App_Caption_Bold);
                break;
            case WEDNESDAY:
                binding.wednesdayText.setTextAppearance(getContext(), R.style.TextAppearance_App_Caption_Bold);
                break;
            case THURSDAY:
                binding.thursdayText.setTextAppearance(getContext(), R.style.TextAppearance_App_Caption_Bold);
                break;
            case FRIDAY:
                binding.fridayText.setTextAppearance(getContext(), R.style.TextAppearance_App_Caption_Bold);
                break;
            case SATURDAY:
                binding.saturdayText.setTextAppearance(getContext(), R.style.TextAppearance_App_Caption_Bold);
                break;
            default:
                break;
        }

        latLng = new LatLng(store.getLatitude(), store.getLongitude());

        // Every listener gets this fragment so it can reach the store, latLng and helpers such as
        // openUrl and showNoMapAppDialog.
        binding.directionButton.setOnClickListener(new OpenMapsListener(LocationDetailsFragment.this));
        binding.phoneText.setOnClickListener(new DialPhoneListener(LocationDetailsFragment.this));
        binding.appBar.backButton.setOnClickListener(new OpenMainListener(LocationDetailsFragment.this));
        binding.globeIcon.setOnClickListener(new OpenWebsiteListener(LocationDetailsFragment.this));
        binding.orderHereButton.setOnClickListener(new PlaceOrderListener(LocationDetailsFragment.this));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Hides the map's built-in toolbar, so directions go only through directionButton.
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // Both location permissions are checked, since enabling the my-location layer without them
        // throws SecurityException.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        // Initializes the Maps SDK before BitmapDescriptorFactory builds the pin icon from a
        // resource.
        MapsInitializer.initialize(getActivity());
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .title(store.getName())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_pin));

        googleMap.addMarker(options);
        // Centers at zoom level 15 on the store without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    /**
     * Opens the URL in a Custom Tab with the given intent flags, launched from the host activity.
     */
    public final void openUrl(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setFlags(1073741824);
        customTabsIntent.launchUrl(this.getActivity(), Uri.parse(url));
    }

    /**
     * A new dialog is built and shown on each call; its only button uses the shared
     * DismissStoreListener instance.
     */
    public final void showNoMapAppDialog() {
        Dialog dialog = new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(R.string.no_map_app_on_device))
                .setMessage(getString(R.string.download_map_app_to_view_dir))
                .setPositiveButton(getString(R.string.ok), DismissStoreListener.INSTANCE)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Success and error both hide the progress bar first, so the spinner never outlives the
     * request.
     */
    public ResponseObserver<GetOLOTokenResponse> oloTokenCallback = new ResponseObserver<GetOLOTokenResponse>(GetOLOTokenResponse.class) {
        @Override
        public void onSuccess(GetOLOTokenResponse response) {
            binding.progressBar.hide();
            // For a slug of "abc" this gives "?next=/menu/abc", which is appended after the base
            // URL and the token.
            String redirectLink = "?next=/menu/" + store.getOloSlug() + "";
            // A failure to build or launch the URL is logged and shown as the generic error, so
            // the user is told that nothing opened.
            try {
                openUrl(WebUrls.urls[9] + response.getData().getToken() + redirectLink);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onError(GetOLOTokenResponse response) {
            binding.progressBar.hide();
            // The error response is mapped into a title, message and actions; the last dialog
            // argument is true only when the mapped type equals -98.
            ResponseModel errorResponse = ResponseModelMapper.toResponseModel(response, true);
            showResponseDialog(errorResponse.getTitle(), errorResponse.getMessage(),
                    errorResponse.getActions(),
                    errorResponse.getType() == -98
            );
        }
    };
}
