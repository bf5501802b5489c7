/*
 * Stateless dialog button handler that only closes the dialog it is attached to, through a single
 * instance built statically.
 */
package app.locations;

import android.content.DialogInterface;

public final class DismissStoreWarningListener implements DialogInterface.OnClickListener {

    public static final DismissStoreWarningListener INSTANCE;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissStoreWarningListener dismissStoreWarningListener = new DismissStoreWarningListener();
        INSTANCE = dismissStoreWarningListener;
    }
}
