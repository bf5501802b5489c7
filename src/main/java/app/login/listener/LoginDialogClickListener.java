package app.login.listener;

import android.content.DialogInterface;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.ui.helper.AppUtils;

/**
 * Class to handle verification dialog button click.
 */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

  public final LoginActivity activity;

  public LoginDialogClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Resends the verification email only when a network is available; otherwise a network error is
   * shown and the progress button is left unchanged.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (!AppUtils.isNetworkConnected(activity)) {
      activity.showNetworkError(true, true);
    } else {
      // The button stays busy until FirebaseErrorListener reports the outcome through the view
      // model.
      activity.binding2.progressButton.showAndDisable();
      LoginViewModel loginViewModel = activity.loginViewModel;
      ((e.e.a.c.o.e0) loginViewModel.repository.sendVerificationEmail())
          .c(e.e.a.c.o.i_2.a, new FirebaseErrorListener(loginViewModel));
    }
  }
}
