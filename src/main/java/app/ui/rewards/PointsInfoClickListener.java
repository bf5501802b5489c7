/*
 * Opens the earn-points info dialog on click, building a new dialog each time and showing it
 * through the fragment's manager under one fixed tag.
 */
package app.ui.rewards;

import android.view.View;

import app.rewards.dialogs.EarnPointsDialog;

public final class PointsInfoClickListener implements View.OnClickListener {

    public final RewardsFragment fragment;

    public PointsInfoClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        new EarnPointsDialog().show(this.fragment.getFragmentManager(), "PointsInfoDialog");
    }
}
