/*
 * Receives the ID-token task from AuthManager.refreshToken. On success it stores the token and its
 * expiration timestamp in the manager's repository.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public final class TokenSaver implements OnCompleteListener {

    public final AuthManager authManager;

    public TokenSaver(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed or empty task leaves the previously saved token and expiry untouched.
        if (task.isSuccessful() && task.getResult() != null) {
            String token = ((GetTokenResult) task.getResult()).getToken();
            authManager.appStorage.saveAuthToken(token);
            authManager.appStorage.saveTokenExpireTime(((GetTokenResult) task.getResult()).getExpirationTimestamp());
        }
    }
}
