/*
 * Shows the order screen, checks network and sign-in state for each button tap, and opens web
 * ordering pages in a custom tab. onViewCreated must run before any tap is handled, because it
 * sets orderBinding and builds nameRequiredDialog. onResume reloads the cached user that the
 * takeout check reads. For takeout, the fragment starts a token request through the view model,
 * replaces tokenLiveData, and observes it with tokenCallback, which either opens a web address
 * ending in the token or shows an error. Guests instead see a shared dialog whose login button
 * opens the login screen.
 */
package app.order.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.model.others.User;

import app.mobile.core.AppViewModelFactory;
import app.auth.AuthManager;
import app.auth.AuthResultCallback;
import app.cache.prefs.PrefsStore;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.databinding.OrderTypeBaseBinding;
import app.network.ResponseLiveData;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.ui.helper.AppUtils;
import app.ui.holder.DisposableHolder;
import app.ui.web.WebUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderFragment extends BaseFragment implements AuthResultCallback, View.OnClickListener {
    public OrderTypeBaseBinding orderBinding;
    public AlertDialog guestDialog;
    public AlertDialog nameRequiredDialog;
    /**
     * Gets the token result once tokenLiveData is observed in onClick. Both outcomes hide the
     * progress bar that onClick showed and disabled.
     */
    public ResponseObserver<GetOLOTokenResponse> tokenCallback = new ResponseObserver<GetOLOTokenResponse>(GetOLOTokenResponse.class) {
        @Override
        public void onError(GetOLOTokenResponse response) {
            GetOLOTokenResponse tokenResponse = (GetOLOTokenResponse) response;
            OrderFragment.this.orderBinding.progressBar.hide();
            ResponseModel model = ResponseModelMapper.toResponseModel(tokenResponse, true);
            // The title, message and actions come from mapping the failed response, and the last
            // argument is true only when the mapped type equals -98.
            OrderFragment.this.showError(model.getTitle(), model.getMessage(), model.getActions(), model.getType() == -98);
        }

        @Override
        public void onSuccess(GetOLOTokenResponse response) {
            GetOLOTokenResponse tokenResponse = (GetOLOTokenResponse) response;
            OrderFragment.this.orderBinding.progressBar.hide();
            try {
                // The token is appended to the base address at index 9; a null data payload or a
                // bad cast lands in the catch, which shows the generic error.
                OrderFragment.this.openUrl(WebUrls.urls[9] + ((GetOLOTokenResponse.TokenData) tokenResponse.getData()).getToken());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed web launch costs only the short toast, so the order screen stays usable
                // for another tap.
                Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
            }
        }
    };
    public User user;
    public OrderViewModel orderViewModel;

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_order);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is re-read on every resume, so first and last names edited on the profile
        // screen reached from nameRequiredDialog count on the next takeout tap.
        this.user = PrefsStore.instance.getCurrentUser();
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive while the fragment is detached are ignored, because every branch needs
        // the activity.
        if (getActivity() != null) {
            switch (view.getId()) {
                case R.id.back:
                    getActivity().onBackPressed();
                    return;
                case R.id.catering_btn:
                    // Catering asks for a network connection first. Signed-in users go straight to
                    // the page, and guests see the guest dialog, whose other button still opens
                    // this same URL.
                    String url = WebUrls.getUrl(12);
                    if (AppUtils.isNetworkConnected(getActivity())) {
                        if (AuthManager.instance.isSignedIn()) {
                            openUrl(url);
                            return;
                        } else {
                            showGuestDialog(new OpenUrlClickListener(this, url));
                            return;
                        }
                    } else {
                        showNoInternet(true, true);
                        return;
                    }
                case R.id.takeoutdelivery_btn:
                    if (AppUtils.isNetworkConnected(getActivity())) {
                        if (!AuthManager.instance.isSignedIn()) {
                            // The name dialog is closed first, so it is never left showing behind
                            // the guest dialog.
                            if (this.nameRequiredDialog.isShowing()) {
                                this.nameRequiredDialog.dismiss();
                            }
                            showGuestDialog(new UrlClickListener(this));
                            return;
                        } else if (this.user == null || !AppUtils.isNotBlank(this.user.getFirstName()) || !AppUtils.isNotBlank(this.user.getLastName())) {
                            this.nameRequiredDialog.show();
                            return;
                        } else {
                            if (this.nameRequiredDialog.isShowing()) {
                                this.nameRequiredDialog.dismiss();
                            }
                            // The bar stays shown and disabled until tokenCallback hides it on
                            // success or error.
                            this.orderBinding.progressBar.showAndDisable();
                            OrderViewModel viewModel = this.orderViewModel;
                            DisposableHolder disposableHolder = viewModel.disposables;
                            UserRepository userRepository = viewModel.repository;
                            // Runs the request on a background scheduler and delivers on the main
                            // thread into tokenLiveData.
                            // Each request gets a new holder, so observing again never hands
                            // back the token of an earlier request.
                            viewModel.tokenLiveData = new ResponseLiveData<>(GetOLOTokenResponse.class);
                            Disposable disposable = userRepository.api.apiService.getOloToken(userRepository.getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OloTokenSuccessConsumer(viewModel), new OloTokenErrorConsumer(viewModel));
                            CompositeDisposable compositeDisposable = disposableHolder.delegate;
                            // The subscription is only tracked, and so only disposed with the view
                            // model, when the holder has a CompositeDisposable.
                            if (compositeDisposable != null) {
                                compositeDisposable.add(disposable);
                            }
                            // Observing with the view lifecycle owner stops delivery once the view
                            // is destroyed, and a new tap attaches the callback to the fresh live
                            // data.
                            this.orderViewModel.tokenLiveData.observe(getViewLifecycleOwner(), this.tokenCallback);
                            return;
                        }
                    } else {
                        showNoInternet(true, true);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        AppViewModelFactory app = this.app;
        // The factory from the base fragment supplies the repository that OrderViewModel's
        // constructor requires. The typed reference is kept for onClick.
        this.orderViewModel = new ViewModelProvider(this, app).get(OrderViewModel.class);
        return this.orderViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The base class inflates the binding from getLayoutId, and this cast fixes its concrete
        // type for the fields used below.
        this.orderBinding = (OrderTypeBaseBinding) this.binding;
        this.orderBinding.mainAppBarBinding.titleText.setText(R.string.order);
        setClickListeners(this, this.orderBinding.takeoutButton, this.orderBinding.button, this.orderBinding.mainAppBarBinding.backButton);
        Bundle arguments = getArguments();
        // The back button becomes visible only when the KEY_ALLOW_BACK argument exists and is
        // true; missing arguments, a missing key or false all hide it.
        if (arguments == null || !arguments.containsKey("KEY_ALLOW_BACK")) {
            this.orderBinding.mainAppBarBinding.backButton.setVisibility(4);
        } else {
            this.orderBinding.mainAppBarBinding.backButton.setVisibility(arguments.getBoolean("KEY_ALLOW_BACK") ? 0 : 4);
        }
        FragmentActivity activity = getActivity();
        String string = getString(R.string.name_required_title);
        String string2 = getString(R.string.name_required_msg);
        String string3 = getString(R.string.cancel);
        String string4 = getString(R.string.goto_profile);
        // The name dialog is built once per view. Its positive button leads to the profile screen,
        // and its negative button only closes the dialog.
        ProfileClickListener profileClickListener = new ProfileClickListener(this);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(string);
        builder.setMessage(string2);
        // Each button is added only if its label is non-null.
        if (string4 != null) {
            builder.setPositiveButton(string4, profileClickListener);
        }
        if (string3 != null) {
            builder.setNegativeButton(string3, (DialogInterface.OnClickListener) null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        this.nameRequiredDialog = dialog;
    }

    // Opens the URL in a custom tab
    public final void openUrl(String str) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // setFlags replaces any flags the builder already put on the intent with this single
        // value.
        customTabsIntent.intent.setFlags(1073741824);
        customTabsIntent.launchUrl(getActivity(), Uri.parse(str));
    }

    public final void showGuestDialog(DialogInterface.OnClickListener onClickListener) {
        // The guest dialog is built once and then reused. Each call replaces only its second
        // button, so the listener from the latest tap is the one that runs.
        if (this.guestDialog == null) {
            FragmentActivity activity = getActivity();
            String string = getString(R.string.guest_order_title);
            String string2 = getString(R.string.guest_order_message);
            String string3 = getString(R.string.sign_up_login_btn_txt);
            LoginClickListener loginClickListener = new LoginClickListener(this);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(string);
            builder.setMessage(string2);
            if (string3 != null) {
                builder.setPositiveButton(string3, loginClickListener);
            }
            AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            this.guestDialog = dialog;
        }
        // The "no thanks" button carries the caller's listener, so even a guest who declines is
        // still taken to the page picked by that tap.
        this.guestDialog.setButton(-2, getString(R.string.no_thanks), null, onClickListener);
        this.guestDialog.show();
    }

    @Override
    public void onResult(boolean result) {
        // Both branches set the same three visibilities, so the layout is the same whatever the
        // result.
        if (result) {
            this.orderBinding.frameLayout.setVisibility(0);
            this.orderBinding.includedSignUpLogin.setVisibility(0);
            this.orderBinding.includedMainAppBar.emptyLayout.setVisibility(8);
            return;
        }
        this.orderBinding.frameLayout.setVisibility(0);
        this.orderBinding.includedSignUpLogin.setVisibility(0);
        this.orderBinding.includedMainAppBar.emptyLayout.setVisibility(8);
    }
}
