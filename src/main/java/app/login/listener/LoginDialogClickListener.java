package app.login.listener;

import android.content.DialogInterface;

import com.google.android.gms.tasks.TaskExecutors;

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
      activity.showNoInternet(true, true);
    } else {
      // The button stays busy until ResendVerificationListener reports the outcome through the view
      // model.
      activity.binding.progressBar.showAndDisable();
      LoginViewModel loginViewModel = activity.loginViewModel;
      loginViewModel.repository.sendVerificationEmail()
          .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ResendVerificationListener(loginViewModel));
    }
  }
}
