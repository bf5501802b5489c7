/*
 * Dialog button handler that keeps no state and only dismisses its dialog, so a single static
 * instance can be shared.
 */
package app.locations;

import android.content.DialogInterface;

public final class DismissStoreErrorListener implements DialogInterface.OnClickListener {
    public static final DismissStoreErrorListener INSTANCE;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissStoreErrorListener dismissStoreErrorListener = new DismissStoreErrorListener();
        INSTANCE = dismissStoreErrorListener;
    }
}
