/*
 * Completes the user reload started by AuthManager.loadVerificationState. It posts true to
 * verificationState only if the reload succeeded and the current user now has a verified email;
 * otherwise it posts false.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

public final class AuthStatusListener implements OnCompleteListener {

    public final AuthManager authManager;

    public AuthStatusListener(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed reload posts false even if the user was verified before.
        if (task.isSuccessful()) {
            FirebaseUser user = authManager.firebaseAuth.getCurrentUser();
            if (user != null && user.isEmailVerified()) {
                authManager.verificationState.setValue(Boolean.TRUE);
                return;
            }
        }
        authManager.verificationState.setValue(Boolean.FALSE);
    }
}
