/*
 * Handles each verification-check result. On true it closes the verification dialog, cancels the
 * pending delayed runnable, marks the user logged in and authenticated, and starts MainActivity
 * with CLEAR_TOP and NEW_TASK. On false or null it posts noOpRunnable again after 4000 ms.
 */
package app.login.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obvefen.chickensaladchick.view.login.SignUpActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.auth.AuthManager;

/**
 * Observer for loading response when check if user is verified.
 */
public final class SignUpNavigationObserver implements Observer {
  public final SignUpActivity activity;

  public SignUpNavigationObserver(SignUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object result) {
    Boolean loggedIn = (Boolean) result;
    if (loggedIn != null && loggedIn) {
      activity.verificationDialog.dismiss();
      // Removing the callback keeps a runnable queued by an earlier false result from running
      // after navigation.
      activity.handler.removeCallbacks(activity.noOpRunnable);
      AuthManager authManager = AuthManager.instance;
      // A failure while updating the login state is only printed, so MainActivity is still
      // started.
      try {
        authManager.loggedInMutable.setValue(Boolean.TRUE);
        authManager.appStorage.setAuthenticated(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
      final Intent intent = new Intent(activity, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);

    } else {
      // Each false or null result re-posts the runnable with a 4-second delay. Results keep
      // arriving this way until a true one removes it.
      activity.handler.postDelayed(activity.noOpRunnable, 4000);
    }
  }
}
