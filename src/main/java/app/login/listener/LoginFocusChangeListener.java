package app.login.listener;

import android.view.View;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

/**
 * Listener class for {@link android.view.View.OnFocusChangeListener} to clear the password error on focus
 * and validate the password when focus is lost.
 */
public final class LoginFocusChangeListener implements View.OnFocusChangeListener {

  public final LoginActivity activity;

  public LoginFocusChangeListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * The height is recaptured after every focus change because error text can change the form's
   * height.
   */
  @Override
  public final void onFocusChange(View view, boolean b) {
    if (b) {
      activity.binding.passwordInput.setError(null);
    } else {
      activity.isPasswordValid();
    }
    activity.captureViewHeight();
  }
}
