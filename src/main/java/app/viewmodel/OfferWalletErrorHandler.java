/*
 * Error consumer that stores a failed wallet request in offerWallet as a response built from the
 * throwable.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class OfferWalletErrorHandler implements Consumer {
    public final RewardsViewModel viewModel;

    public OfferWalletErrorHandler(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Passes the holder's responseClass, which the RewardsViewModel constructor sets to
     * OfferWalletResponse, so the error value is built for that type.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        rewardsViewModel.offerWallet.setValue(APIResponse.createInstance(rewardsViewModel.offerWallet.responseClass, th));
    }
}
