package app.common.ui;

import androidx.lifecycle.Observer;

import app.auth.AuthResultCallback;

/**
 * Passes every change of the signed-in state on to a screen waiting for it.
 */
public class AuthStateObserver implements Observer<Boolean> {

    public final AuthResultCallback callback;

    public AuthStateObserver(AuthResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Boolean signedIn) {
        callback.onResult(Boolean.TRUE.equals(signedIn));
    }
}
