package e.g.a.i.profile;

import android.content.DialogInterface;

/**
 * Dismiss listener that does nothing; stateless, so one shared instance is used.
 */
public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
