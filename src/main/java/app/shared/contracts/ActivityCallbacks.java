package app.shared.contracts;

/**
 * Implemented by the host activity so its fragments can send the user to the login screen.
 */
public interface ActivityCallbacks {
    void navigateToLogin();
}
