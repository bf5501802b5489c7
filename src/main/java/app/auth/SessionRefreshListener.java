/*
 * Runs after the anonymous sign-in in AuthManager.clearSession. On success with a result, it
 * requests the new user's ID token, without forcing a refresh, and with saving turned on.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SessionRefreshListener implements OnCompleteListener {

    public final AuthManager authManager;

    public SessionRefreshListener(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            authManager.refreshToken(false, null, true);
        }
    }
}
