package app.mobile.core.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

import app.viewmodel.RewardsViewModel;

/**
 * Converts a failed promo code request into an error response of promoCode's class.
 */
public final class PromoCodeErrorHandler implements Consumer {
    public final RewardsViewModel viewModel;

    public PromoCodeErrorHandler(RewardsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        // Observers of promoCode get an error-typed response instead of an exception.
        rewardsViewModel.promoCode.setValue(APIResponse.createInstance(rewardsViewModel.promoCode.responseClass, th));
    }
}
