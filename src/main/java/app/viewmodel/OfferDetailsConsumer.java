package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.OfferDetailsResponse;

/**
 * Hands a successful redeem response to offerDetails, the holder that redeemReward returns.
 */
public final class OfferDetailsConsumer implements h.a.m.c_2 {
    public final RewardsViewModel viewModel;

    public OfferDetailsConsumer(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        // Casts without a check; another payload type throws ClassCastException.
        rewardsViewModel.offerDetails.j((OfferDetailsResponse) obj);
    }
}
