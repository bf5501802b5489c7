package e.g.a.i.profile;

import android.content.DialogInterface;

/**
 * Closes the profile screen once the update dialog is dismissed (K_AUTO_BACK).
 */
public final class AutoBackDismissListener implements DialogInterface.OnDismissListener {
    public final ProfileFragment fragment;

    public AutoBackDismissListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The fragment may already be detached when the dialog goes away; then nothing is closed.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
