/*
 * Success consumer for redeemReward that stores the reply in offerDetails.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.OfferDetailsResponse;
import io.reactivex.functions.Consumer;

public final class OfferDetailsConsumer implements Consumer {
    public final RewardsViewModel viewModel;

    public OfferDetailsConsumer(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * setValue needs the main thread, which the observeOn in redeemReward provides.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        rewardsViewModel.offerDetails.setValue((OfferDetailsResponse) obj);
    }
}
