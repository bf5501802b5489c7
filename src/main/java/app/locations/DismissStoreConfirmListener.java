/*
 * Stateless dialog button handler that only dismisses its dialog; one shared instance is built in
 * the static initializer and reused.
 */
package app.locations;

import android.content.DialogInterface;

public final class DismissStoreConfirmListener implements DialogInterface.OnClickListener {

    public static final DismissStoreConfirmListener INSTANCE;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissStoreConfirmListener dismissStoreConfirmListener = new DismissStoreConfirmListener();
        INSTANCE = dismissStoreConfirmListener;
    }
}
