/*
 * Callback contract that reports a single boolean readiness result.
 */
package app.auth;

public interface AuthResultCallback {

    void onResult(boolean isReady);
}
