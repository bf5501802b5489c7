/*
 * Success callback for the offer wallet request in RewardsViewModel. It casts the value to
 * OfferWalletResponse and publishes it to offerWallet with setValue, which requires the main
 * thread.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;
import io.reactivex.functions.Consumer;

public final class OfferWalletConsumer implements Consumer {
    public final RewardsViewModel viewModel;

    public OfferWalletConsumer(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        rewardsViewModel.offerWallet.setValue((OfferWalletResponse) obj);
    }
}
