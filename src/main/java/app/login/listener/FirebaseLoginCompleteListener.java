package app.login.listener;

import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import java.util.Objects;

/**
 * Completion listener for a Firebase login task.
 */
public final class FirebaseLoginCompleteListener implements e.e.a.c.o.c_2 {
    public final LoginViewModel viewModel;
    public final FirebaseAuth firebaseAuth;

    public FirebaseLoginCompleteListener(LoginViewModel loginViewModel, FirebaseAuth firebaseAuth) {
        this.viewModel = loginViewModel;
        this.firebaseAuth = firebaseAuth;
    }

    public final void a(e.e.a.c.o.g_2 task) {
        LoginViewModel loginViewModel = this.viewModel;
        FirebaseAuth firebaseAuth = this.firebaseAuth;
        Objects.requireNonNull(loginViewModel);
        if (task.o()) {
            // On success the session is checked only when this flag on the current user is set;
            // otherwise status 4 is published.
            if (((e.e.b.h.t.d0) firebaseAuth.f).c.h) {
                loginViewModel.checkFirebaseSession();
            } else {
                loginViewModel.firebaseLoginLiveData.j(new FirebaseLoginResponse(4));
            }
        } else {
            // A failed task publishes -1 together with the task's j() value.
            loginViewModel.firebaseLoginLiveData.j(new FirebaseLoginResponse(-1, task.j()));
        }
    }
}
