/*
 * Success consumer that stores a reward purchase reply in the rewards view model's purchaseReward
 * holder.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.PurchaseRewardResponse;
import io.reactivex.functions.Consumer;

public final class PurchaseRewardConsumer implements Consumer {
    public final RewardsViewModel viewModel;

    public PurchaseRewardConsumer(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * setValue must run on the main thread. An item that is not a PurchaseRewardResponse fails the
     * cast.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        rewardsViewModel.purchaseReward.setValue((PurchaseRewardResponse) obj);
    }
}
