/*
 * Records the action button's text color and two button widths on the activity, then makes sure
 * tab 1 is selected. getWidth returns 0 until a view has been laid out, so this must run after
 * layout.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

/**
 * Runnable that captures the text color and view widths, then selects the second tab.
 */
public final class LoginLayoutRunnable implements Runnable {
  public final LoginActivity activity;

  public LoginLayoutRunnable(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // This ARGB color is the base whose alpha TextColorAnimatorListener later rewrites.
    activity.actionTextColor = activity.binding.loginActionButton.getCurrentTextColor();
    activity.binding.loginActionButton.setText(activity.logInText);
    activity.collapsedButtonWidth = activity.binding.dummyButton.getWidth();
    activity.actionButtonWidth = activity.binding.loginActionButton.getWidth();
    // Tab 1 is selected only when it exists and is not already selected, so an already chosen tab
    // is not selected again.
    if (activity.binding.tabLayout.getTabAt(1) != null &&
        !activity.binding.tabLayout.getTabAt(1)
            .isSelected()) {
      activity.binding.tabLayout.getTabAt(1)
          .select();
    }
  }
}
