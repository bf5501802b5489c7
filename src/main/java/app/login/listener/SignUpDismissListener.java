/*
 * Dialog button listener that dismisses the activity's dialog field, which need not be the
 * DialogInterface passed in.
 */
package app.login.listener;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.obvefen.chickensaladchick.view.login.SignUpActivity;

public final class SignUpDismissListener implements DialogInterface.OnClickListener {
    public final SignUpActivity.SignUpDialogCallbacks callbacks;

    public SignUpDismissListener(SignUpActivity.SignUpDialogCallbacks signUpDialogCallbacks) {
        this.callbacks = signUpDialogCallbacks;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        SignUpActivity.SignUpDialogCallbacks signUpDialogCallbacks = this.callbacks;
        // The field is read at click time, so whichever dialog the activity holds then is the one
        // closed; if it is null, the click does nothing.
        AppCompatDialog activityDialog = signUpDialogCallbacks.activity.dialog;
        if (activityDialog != null) activityDialog.dismiss();
    }
}
