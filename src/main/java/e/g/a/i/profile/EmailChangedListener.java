package e.g.a.i.profile;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.auth.AuthManager;

/**
 * OK button of the update dialog: when the saved e-mail differs from the loaded one, the session
 * ends and the user logs in again with the new e-mail.
 */
public final class EmailChangedListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;
    public final String email;

    public EmailChangedListener(ProfileFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The same e-mail keeps the session; the button only closes the dialog.
        if (email == null || email.equalsIgnoreCase(fragment.profileViewModel.email)) {
            return;
        }
        // If the activity is gone or finishing, nothing happens, not even the sign-out.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // The sign-out comes before the login screen starts, so that screen opens with no
            // session.
            AuthManager.instance.signOut();
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            intent.putExtra("B_START_FRESH_FLOW", true);
            fragment.getActivity().startActivity(intent);
        }
    }
}
