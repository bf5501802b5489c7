/*
 * Stateless dialog button handler that just dismisses the dialog; the static initializer creates
 * the one shared instance.
 */
package app.locations;

import android.content.DialogInterface;

public final class DismissStoreInfoListener implements DialogInterface.OnClickListener {
    public static final DismissStoreInfoListener INSTANCE;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissStoreInfoListener dismissStoreInfoListener = new DismissStoreInfoListener();
        INSTANCE = dismissStoreInfoListener;
    }
}
