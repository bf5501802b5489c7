/*
 * Success half of loadRewards: it stores the rewards reply in rewards.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.RewardsResponse;
import io.reactivex.functions.Consumer;

public final class RewardsConsumer implements Consumer {
    public final RewardsViewModel viewModel;

    public RewardsConsumer(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Runs on the main thread after the observeOn in loadRewards, as setValue requires.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        rewardsViewModel.rewards.setValue((RewardsResponse) obj);
    }
}
