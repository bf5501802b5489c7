/*
 * Closes the dialog on click; the shared INSTANCE is the logout dialog's cancel-button handler.
 */
package app.more;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int none = MoreFragment.NONE;
        dialog.dismiss();
    }
}
