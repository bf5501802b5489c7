package app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import com.obvefen.chickensaladchick.model.api.response.UserDealsResponse;
import com.obvefen.chickensaladchick.model.others.Deal;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.auth.AuthResultCallback;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.databinding.HomeBinding;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.rewards.dialogs.EarnPointsDialog;
import app.shared.contracts.RequestMarker;
import app.ui.helper.AppUtils;
import app.ui.form.DotsIndicatorDecoration;
import app.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen that switches between the logged-in view, with profile, points and deals, and the
 * guest view with a login prompt.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AuthResultCallback, RequestMarker
{

    //init the TAG variable to the class name of the class HomeFragment at runtime
    //this class's canonical name = app.ui.home.HomeFragment
    public final static String TAG = HomeFragment.class.getSimpleName();

    public NewsDealsAdapter adapter;

    // whether the user is logged in
    public boolean loggedIn;

    //Basic Profile Observer for the server response
    // Generic type of GetBasicProfile (namely a data transfer object)
    public ResponseObserver<GetBasicProfile> profileCallback =
            new ResponseObserver<GetBasicProfile>(GetBasicProfile.class) {
                @Override
                public void onSuccess(GetBasicProfile response) {

                    if (response.getData() != null) {
                        //Get the activity of this fragment
                        Context context = HomeFragment.this.getActivity();

                        //String that will store the value of the first_name stored on the server
                        String _firstName = response.getData().getFirstName();

                        // A missing activity gives an empty title, and a missing first name gives
                        // the welcome text. Either way the blank check below falls back to
                        // welcome.
                        String title = context == null ? "" : _firstName == null ? context.getString(R.string.welcome) : context.getString(R.string.Hi) + " " + _firstName + "!";

                        title = AppUtils.isNotBlank(title) ? title : getString(R.string.welcome);

                        binding.headerText.setText(title != null ? title.trim() : title);

                        String availablePoints = AppUtils.formatExclamationPoints(response.getData().getAvailablePoints(), false);

                        //set the text of the description to show the number of exclamation points that the user possesses
                        binding.userPoints.setText(availablePoints);
                    }
                }

                @Override
                public void onError(GetBasicProfile response) {
                    ResponseModel error = ResponseModelMapper.toResponseModel(response, true);
                    //Show Error Dialog
                    showError(error.getTitle(), error.getMessage(), error.getActions(), error.getType() == -98);
                }
            };

    // Callback for the latest deals from the server as observed and fetched or handled from viewmodel successfully
    // Accepts or has as a Generic Type Parameter as the request for the latest deals from the server
    // By using the instance of UserDealsResponse which encapsulates or extends the APIResponse class
    // and as such contains the data object in the Data class of the UserDealsResponse object
    public ResponseObserver<UserDealsResponse> dealsCallback = new ResponseObserver<UserDealsResponse>(UserDealsResponse.class)
    {
        @Override
        public void onSuccess(UserDealsResponse response) {
            // Only a non-empty deal list shows the carousel. Null data or an empty list shows the
            // news header instead.
            if (response.getData() != null && response.getData().getDeals() != null && response.getData().getDeals().size() != 0) {
                binding.noNews.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // After reset() the adapter is null, so a late response changes only visibility.
                if (adapter == null)
                    return;
                adapter.setDeals(response.getData().getDeals());
            }
            else {
                binding.noNews.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(UserDealsResponse response) {
            binding.noNews.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            ResponseModel error = ResponseModelMapper.toResponseModel(response, true);
            showError(error.getTitle(), error.getMessage(), error.getActions(), error.getType() == -98);
        }
    };

    public HomeViewModel viewModel;

    public HomeBinding binding;

    /**
     * The loggedIn field must be set before setDeals, because the adapter is built from it.
     */
    @Override
    public void onResult(boolean hasuser) {
        this.loggedIn = hasuser;

        //Getting the latest deals set up here
        binding.noNews.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        if (hasuser) {
            //Adding in Connectivity Check to know if to execute a request if to display an offline error card dialog
            if (AppUtils.isNetworkConnected(getActivity())) {
                viewModel.loadBasicProfile();

                // Observers are added on every call with the view's lifecycle owner, so repeated
                // calls stack observers until the view is destroyed.
                viewModel.profile.observe(getViewLifecycleOwner(), profileCallback);

                //Observe for the latest deals to be fetched from the viewModel in its onChange Handler
                viewModel.loadUserDeals();
                viewModel.deals.observe(getViewLifecycleOwner(), dealsCallback);
            }
            else {
                //Show No Internet Error Card here
                showNoInternet(true, true);
            }

            //use this call to initialize or populate the deals with dummy data
            setDeals(new ArrayList<>(Arrays.asList(new Deal(), new Deal(), new Deal(), new Deal())), true);

            //Show the status of the user as logged in
            binding.loggedInUserStatus.setVisibility(View.VISIBLE);
            binding.guestUserStatus.setVisibility(View.GONE);
        }
        else {
            //Show the status of the user as guest
            binding.loggedInUserStatus.setVisibility(View.GONE);
            binding.guestUserStatus.setVisibility(View.VISIBLE);

            //Set adapter for user is guest
            setDeals(null, false);
        }
    }

    /**
     * Drops the view-bound references and callbacks. Any callback that arrives after this and
     * reaches binding will fail.
     */
    @Override
    public void reset() {
        super.reset();
        adapter = null;
        viewModel = null;
        binding = null;
        profileCallback = null;
        dealsCallback = null;
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onClick(View v) {
        // Every action needs the host activity, which is assumed to be a MainActivity for
        // navigation.
        if (getActivity() == null)
            return;
        switch(v.getId()) {
            case R.id.order_online: {
                (((MainActivity)getActivity()).navigator).showOrderFragment(true);
                break;
            }
            case R.id.scan_btn: {
                (((MainActivity)getActivity()).navigator).showScanFragment(true);
                break;
            }
            case R.id.learn_more: {
                if (getFragmentManager() == null)
                    break;
                EarnPointsDialog dialog = new EarnPointsDialog();
                dialog.show(getFragmentManager(), "PointsInfoDialog");
                break;
            }
            case R.id.guest_user_status: {
                startActivity(new Intent(HomeFragment.this.getActivity(), LoginActivity.class));
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Get the HomeBinding object and set up the views properties here
        this.binding = (HomeBinding) getBinding();

        binding.recyclerView.setNestedScrollingEnabled(false);

        // Deals scroll horizontally. Nested scrolling is off so the carousel does not take
        // vertical scrolls from the enclosing page.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        binding.recyclerView.setHasFixedSize(false);

        binding.recyclerView.addItemDecoration(new DotsIndicatorDecoration(getResources().getColor(R.color.page_indicator_active),getResources().getColor(R.color.page_indicator_in_active)));

        final Looper looper = Looper.getMainLooper();
        final Handler handler = new Handler(looper);

        Context context = getActivity();

        if (context != null)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());

        setClickListeners(this, binding.guestUserStatus, binding.learnMore, binding.orderOnline, binding.scanButton);
    }

    public final void setDeals(ArrayList<Deal> deals, boolean loading)
    {
        // Nothing is built while detached. The adapter is replaced on every call, which drops any
        // expanded state.
        if (getActivity() == null)
            return;
        Context context = getActivity();

        int width = binding.recyclerView.getMeasuredWidth();

        adapter = new NewsDealsAdapter(context, loggedIn, this, deals, loading, this);

        binding.recyclerView.setAdapter(adapter);
    }

}
