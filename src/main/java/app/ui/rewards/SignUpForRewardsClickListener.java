/*
 * Sends the user to the login screen when clicked. Before starting it, it flags the fragment to
 * reset its rewards and gives the view model a new, empty rewards live data in place of the old
 * one.
 */
package app.ui.rewards;

import android.content.Intent;
import android.view.View;

import com.obvefen.chickensaladchick.model.api.response.RewardsResponse;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.network.ResponseLiveData;

public final class SignUpForRewardsClickListener implements View.OnClickListener {

    public final RewardsFragment fragment;

    public SignUpForRewardsClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignored) {
        RewardsFragment fragment = this.fragment;
        fragment.resetRewards = true;
        fragment.viewModel.rewards = new ResponseLiveData<>(RewardsResponse.class);
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
    }
}
