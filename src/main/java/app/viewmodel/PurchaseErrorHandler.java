/*
 * Error consumer that stores a failed reward purchase in purchaseReward as a response built from
 * the throwable.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class PurchaseErrorHandler implements Consumer {
    public final RewardsViewModel viewModel;

    public PurchaseErrorHandler(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Passes purchaseReward's responseClass, which the constructor sets to PurchaseRewardResponse,
     * so the error value fits the holder's type.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        rewardsViewModel.purchaseReward.setValue(APIResponse.createInstance(rewardsViewModel.purchaseReward.responseClass, th));
    }
}
