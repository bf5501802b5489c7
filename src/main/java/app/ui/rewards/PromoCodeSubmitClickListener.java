/*
 * Submits the promo code typed in the rewards search input when clicked. With a network connection
 * it shows loading and sends the code to the promo endpoint. The call runs on the IO scheduler and
 * its result or error goes on the main thread to the view model's consumer and error handler. The
 * fragment then observes the view model's promoCode data with its callback. Without a connection
 * it shows the no-internet state instead.
 */
package app.ui.rewards;

import android.view.View;

import com.obvefen.chickensaladchick.model.api.request.PromoCodeRequest;

import app.ui.helper.AppUtils;
import app.ui.holder.DisposableHolder;
import app.viewmodel.PromoCodeConsumer;
import app.mobile.core.viewmodel.PromoCodeErrorHandler;
import app.viewmodel.PromoCodeNoOp;
import app.viewmodel.RewardsViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PromoCodeSubmitClickListener implements View.OnClickListener {

    public final RewardsFragment fragment;

    public PromoCodeSubmitClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected(fragment.getActivity())) {
            String tag = RewardsFragment.TAG;
            fragment.showLoading();
            PromoCodeRequest request = new PromoCodeRequest(fragment.binding.searchInput.getText().toString());
            RewardsViewModel viewModel = fragment.viewModel;
            // Signed-out users send the literal id "guest" rather than a user id.
            String userId = viewModel.repository.isAuthenticated() ? viewModel.repository.getCurrentUserId() : "guest";
            DisposableHolder disposableHolder = viewModel.disposableHolder;
            Disposable disposable = viewModel.repository.api.apiService.applyPromoCode(userId, request).doOnNext(PromoCodeNoOp.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PromoCodeConsumer(viewModel), new PromoCodeErrorHandler(viewModel));
            CompositeDisposable disposables = disposableHolder.delegate;
            // The subscription is added only when the holder has a composite, so it can be
            // disposed with the other subscriptions held there.
            if (disposables != null) {
                disposables.add(disposable);
            }
            viewModel.promoCode.observe(fragment.getViewLifecycleOwner(), fragment.promoCodeCallback);
        } else {
            fragment.showNoInternet(true, true);
        }
    }
}
