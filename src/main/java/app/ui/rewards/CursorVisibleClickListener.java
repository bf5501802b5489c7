/*
 * Makes the text cursor visible in the rewards search field when the clicked view is tapped,
 * reaching the field through the fragment's binding.
 */
package app.ui.rewards;

import android.view.View;

public class CursorVisibleClickListener implements View.OnClickListener {

    public final RewardsFragment fragment;

    public CursorVisibleClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.searchLayout.getEditText().setCursorVisible(true);
    }
}
