/*
 * Stateless negative-button handler that only dismisses the dialog, so the single INSTANCE serves
 * every delete dialog.
 */
package messageinbox.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public final static DismissDialogListener INSTANCE =
      new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {

    int code = MessageInboxDetailsFragment.DEFAULT_CODE;
    dialogInterface.dismiss();
  }
}
