package app.login.listener;

import android.content.DialogInterface;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

/**
 * Class to handle verification dialog button click.
 */
public final class VerificationDialogDismissListener implements DialogInterface.OnClickListener {

  public final LoginActivity activity;

  public VerificationDialogDismissListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Only hides the verification dialog; no email is resent.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.verificationDialog.dismiss();
  }
}
