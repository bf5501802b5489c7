package e.g.a.i.profile;

import android.content.DialogInterface;

/**
 * Dismiss listener that does nothing; stateless, so one shared instance is used.
 */
public final class DialogListeners implements DialogInterface.OnDismissListener {

    public static final DialogListeners INSTANCE = new DialogListeners();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
