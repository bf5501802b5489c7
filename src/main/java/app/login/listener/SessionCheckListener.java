package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import java.util.Objects;

/**
 * On success it re-runs the session check; on failure it publishes -1 with the task's j() value.
 */
public final class SessionCheckListener implements e.e.a.c.o.c_2 {
    public final LoginViewModel viewModel;

    public SessionCheckListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void a(e.e.a.c.o.g_2 task) {
        LoginViewModel loginViewModel = this.viewModel;
        Objects.requireNonNull(loginViewModel);
        if (task.o()) {
            loginViewModel.checkFirebaseSession();
        } else {
            FirebaseLoginResponse firebaseLoginResponse = new FirebaseLoginResponse(-1, task.j());
            loginViewModel.firebaseLoginLiveData.j(firebaseLoginResponse);
        }
    }
}
