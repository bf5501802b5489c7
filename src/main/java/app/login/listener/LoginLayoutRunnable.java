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

  /**
   * Records the initial color and widths before any animation changes them, then selects tab 1 if
   * it exists and is not already selected.
   */
  @Override
  public final void run() {
    activity.requestCode = activity.binding2.switchTextView.getCurrentTextColor();
    activity.binding2.switchTextView.setText(activity.logInText);
    activity.lastTabPosition = activity.binding2.tabTitleView.getWidth();
    activity.keyboardOffset = activity.binding2.switchTextView.getWidth();
    if (activity.binding2.tabLayout.g(1) != null &&
        !activity.binding2.tabLayout.g(1)
            .a()) {
      activity.binding2.tabLayout.g(1)
          .b();
    }
  }
}
