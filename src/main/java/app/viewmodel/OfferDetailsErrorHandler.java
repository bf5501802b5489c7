/*
 * Error consumer for redeemReward: a failure is stored in offerDetails as a response built from
 * the throwable.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class OfferDetailsErrorHandler implements Consumer {
    public final RewardsViewModel viewModel;

    public OfferDetailsErrorHandler(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Passes the holder's responseClass, so the error value is built for OfferDetailsResponse, the
     * type the holder was created with.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        rewardsViewModel.offerDetails.setValue(APIResponse.createInstance(rewardsViewModel.offerDetails.responseClass, th));
    }
}
