/*
 * Dialog button listener that ignores which button was pressed and calls onBackPressed on the
 * SignUpActivity held by the callbacks object.
 */
package app.login.listener;

import android.content.DialogInterface;

import com.obvefen.chickensaladchick.view.login.SignUpActivity;

public final class SignUpBackListener implements DialogInterface.OnClickListener {
    public final SignUpActivity.SignUpDialogCallbacks callbacks;

    public SignUpBackListener(SignUpActivity.SignUpDialogCallbacks signUpDialogCallbacks) {
        this.callbacks = signUpDialogCallbacks;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        this.callbacks.activity.onBackPressed();
    }
}
