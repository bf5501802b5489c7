/*
 * Requests rewards from the fragment's current rewards offset, passing 10 as the count. The
 * returned live data is observed with the fragment's rewards callback for the life of its view.
 */
package app.ui.rewards;

import app.shared.contracts.Action2;

public final class RewardsPageLoader implements Action2 {

    public final RewardsFragment fragment;

    public RewardsPageLoader(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewardsFragment fragment = this.fragment;
        fragment.viewModel.loadRewards(fragment.rewardsOffset, 10).observe(fragment.getViewLifecycleOwner(), fragment.rewardsCallback);
    }
}
