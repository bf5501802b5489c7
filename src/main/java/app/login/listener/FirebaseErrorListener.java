package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import java.util.Objects;

/**
 * Completion listener for a task: success publishes status 9, failure publishes status 7 with the
 * task's j() value.
 */
public final class FirebaseErrorListener implements e.e.a.c.o.c_2 {
    public final LoginViewModel viewModel;

    public FirebaseErrorListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void a(e.e.a.c.o.g_2 task) {
        LoginViewModel loginViewModel = this.viewModel;
        Objects.requireNonNull(loginViewModel);
        if (task.o()) {
            loginViewModel.firebaseLoginLiveData.j(new FirebaseLoginResponse(9));
        } else {
            loginViewModel.firebaseLoginLiveData.j(new FirebaseLoginResponse(7, task.j()));
        }
    }
}
