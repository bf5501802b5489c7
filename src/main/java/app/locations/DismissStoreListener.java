/*
 * Dialog button handler with no state that dismisses its dialog, reused through one static
 * instance.
 */
package app.locations;

import android.content.DialogInterface;

public final class DismissStoreListener implements DialogInterface.OnClickListener {
    public static final DismissStoreListener INSTANCE;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissStoreListener listener = new DismissStoreListener();
        INSTANCE = listener;
    }
}
