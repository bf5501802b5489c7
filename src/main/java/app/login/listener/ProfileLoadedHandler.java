package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;

/**
 * Profile callback: publishes TRUE to passwordResetResult whether the profile load succeeded or
 * failed.
 */
public final class ProfileLoadedHandler implements h.a.m.b {
    public final LoginViewModel viewModel;

    public ProfileLoadedHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void a(Object obj, Object obj2) {
        LoginViewModel loginViewModel = this.viewModel;
        GetBasicProfile getBasicProfile = (GetBasicProfile) obj;
        Throwable th = (Throwable) obj2;
        // The profile and the throwable are both ignored.
        loginViewModel.passwordResetResult.j(Boolean.TRUE);
    }
}
