package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;

/**
 * Hands a successful offer-wallet response to the offerWallet holder.
 */
public final class OfferWalletConsumer2 implements h.a.m.c_2 {
    public final RewardsViewModel viewModel;

    public OfferWalletConsumer2(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        // Casts without a check; another payload type throws ClassCastException.
        rewardsViewModel.offerWallet.j((OfferWalletResponse) obj);
    }
}
