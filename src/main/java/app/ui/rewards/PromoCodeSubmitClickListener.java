package app.ui.rewards;

import android.view.View;

import com.obvefen.chickensaladchick.model.api.request.PromoCodeRequest;

import app.ui.helper.AppUtils;
import app.mobile.core.helper.disposable.DisposableHolder;
import app.viewmodel.PromoCodeConsumer;
import app.mobile.core.viewmodel.PromoCodeErrorHandler;
import app.viewmodel.PromoCodeNoOp;
import app.viewmodel.RewardsViewModel;

/**
 * Submits the entered promo code for redemption, or shows the no-internet message when offline.
 */
public class PromoCodeSubmitClickListener implements View.OnClickListener {

    public final RewardsFragment fragment;

    public PromoCodeSubmitClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected(fragment.getActivity())) {
            String tag = RewardsFragment.TAG;
            // The loading state shows before the request, and the promo code callback ends it.
            fragment.showLoading();
            PromoCodeRequest request = new PromoCodeRequest(fragment.binding.promoCodeInput.getText().toString());
            RewardsViewModel viewModel = fragment.viewModel;
            // Users who are not logged in are sent with the literal id "guest".
            String userId = viewModel.userRepository.isLoggedIn() ? viewModel.userRepository.getUserId() : "guest";
            DisposableHolder disposableHolder = viewModel.disposableHolder;
            // The network call runs in the background, and its result is delivered on the main
            // thread to the consumer or error handler.
            h.a.l.b disposable = viewModel.userRepository.apiClient.service.redeemPromoCode(userId, request).a(PromoCodeNoOp.INSTANCE).g(h.a.p.a.b).b(h.a.k.a.a.a()).d(new PromoCodeConsumer(viewModel), new PromoCodeErrorHandler(viewModel));
            h.a.l.a disposables = disposableHolder.disposables;
            if (disposables != null) {
                disposables.b(disposable);
            }
            // Observation is tied to the view lifecycle, so results stop once the view is gone.
            viewModel.promoCodeData.e(fragment.getViewLifecycleOwner(), fragment.promoCodeCallback);
        } else {
            fragment.showNoInternet(true, true);
        }
    }
}
