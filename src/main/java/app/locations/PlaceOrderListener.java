/*
 * Handles the place-order button on a store's details screen. When offline, it shows the
 * no-internet message and stops. A signed-in user who has both names set gets an OLO token,
 * fetched in the background and delivered through the view model's oloToken to oloTokenCallback; a
 * user missing a name sees the name-required dialog instead. A guest sees a cached dialog whose
 * sign-up button opens login and whose no-thanks button opens the store's web menu.
 */
package app.locations;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;
import com.obvefen.chickensaladchick.model.others.User;

import app.auth.AuthManager;
import app.mobile.core.data.UserRepository;
import app.network.ApiClient;
import app.network.ResponseLiveData;
import app.ui.helper.AppUtils;
import app.ui.holder.DisposableHolder;
import app.viewmodel.OloTokenConsumer;
import app.viewmodel.OloTokenViewModel;
import app.viewmodel.OloTokenErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlaceOrderListener implements View.OnClickListener {

    public final LocationDetailsFragment fragment;

    public PlaceOrderListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        if (!AppUtils.isNetworkConnected(fragment.getActivity())) {
            fragment.showNoInternet(true, true);
            return;
        }

        if (AuthManager.instance.isSignedIn()) {
            User user = fragment.user;
            // A null user, or a blank first or last name, counts as missing.
            if (user == null || !AppUtils.isNotBlank(user.getFirstName())
                || !AppUtils.isNotBlank(fragment.user.getLastName())) {
                fragment.nameRequiredDialog.show();
            } else {
                // A name dialog still open from an earlier tap is closed before the token request
                // starts.
                if (fragment.nameRequiredDialog.isShowing()) {
                    fragment.nameRequiredDialog.dismiss();
                }

                fragment.binding.progressBar.showAndDisable();
                OloTokenViewModel viewModel = fragment.viewModel;
                DisposableHolder disposables = viewModel.disposables;
                UserRepository repository = viewModel.repository;
                ApiClient api = repository.api;
                String userId = repository.getCurrentUserId();
                // Each request gets a new holder, so observing again never hands back the token
                // of an earlier request.
                viewModel.oloToken = new ResponseLiveData<>(GetOLOTokenResponse.class);
                Disposable disposable = api.apiService.getOloToken(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OloTokenConsumer(viewModel), new OloTokenErrorHandler(viewModel));
                // As in the nearby-stores refresh, the subscription is only tracked when the
                // composite exists.
                CompositeDisposable composite = disposables.delegate;
                if (composite != null) {
                    composite.add(disposable);
                }
                // The observer is attached to the holder created above for this request.
                viewModel.oloToken
                    .observe(fragment.getViewLifecycleOwner(), fragment.oloTokenCallback);
            }

            return;
        }

        // A guest is never asked for a name, so the name dialog is closed if it is still open.
        if (fragment.nameRequiredDialog.isShowing()) {
            fragment.nameRequiredDialog.dismiss();
        }

        LocationDetailsFragment host = fragment;
        // The guest dialog is built on the first guest tap and kept on the fragment, so later taps
        // reuse it.
        if (host.guestOrderDialog == null) {
            FragmentActivity activity = host.getActivity();
            String title = host.getString(R.string.guest_order_title);
            String message = host.getString(R.string.guest_order_message);
            String noThanksText = host.getString(R.string.no_thanks);
            StoreMenuClickListener menuListener = new StoreMenuClickListener(host);
            String signUpText = host.getString(R.string.sign_up_login_btn_txt);
            OpenLoginListener loginListener = new OpenLoginListener(host);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            // Fragment.getString throws rather than returning null, so in practice both buttons
            // are set.
            if (signUpText != null) {
                builder.setPositiveButton(signUpText, loginListener);
            }
            if (noThanksText != null) {
                builder.setNegativeButton(noThanksText, menuListener);
            }
            AlertDialog dialog = builder.create();
            // The guest dialog can be closed with back or a tap outside without choosing either
            // button.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            host.guestOrderDialog = dialog;
        }

        // The isShowing check stops a second tap from showing a dialog that is already on screen.
        if (!host.guestOrderDialog.isShowing()) {
            host.guestOrderDialog.show();
        }

    }
}
