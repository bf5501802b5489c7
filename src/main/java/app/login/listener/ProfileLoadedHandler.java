/*
 * Receives the basic-profile outcome from LoginResponseHandler on the main thread. The profile and
 * the throwable are cast but never inspected, so observers learn only that the attempt finished.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;

import io.reactivex.functions.BiConsumer;

/**
 * Profile callback: publishes TRUE to profileLoaded whether the profile load succeeded or
 * failed.
 */
public final class ProfileLoadedHandler implements BiConsumer {
    public final LoginViewModel viewModel;

    public ProfileLoadedHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void accept(Object obj, Object obj2) {
        LoginViewModel loginViewModel = this.viewModel;
        GetBasicProfile getBasicProfile = (GetBasicProfile) obj;
        Throwable th = (Throwable) obj2;
        loginViewModel.profileLoaded.setValue(Boolean.TRUE);
    }
}
