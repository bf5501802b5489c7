package app.login.listener;

import android.content.DialogInterface;

import com.obvefen.chickensaladchick.view.login.SignUpActivity;

/**
 * A class to finish the activity when the dialog button is clicked.
 */
public final class FinishActivityClickListener implements DialogInterface.OnClickListener {

  public final SignUpActivity activity;

  /**
   * Closes the whole sign-up screen, whichever dialog button was pressed.
   */
  public FinishActivityClickListener(SignUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }
}
