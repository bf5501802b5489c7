/*
 * Error half of loadRewards: a failure is stored in rewards as a response built from the
 * throwable.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class RewardsErrorHandler implements Consumer {
    public final RewardsViewModel viewModel;

    public RewardsErrorHandler(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Passing rewards' responseClass, RewardsResponse, builds the error value for the type
     * observers receive on success.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        rewardsViewModel.rewards.setValue(APIResponse.createInstance(rewardsViewModel.rewards.responseClass, th));
    }
}
