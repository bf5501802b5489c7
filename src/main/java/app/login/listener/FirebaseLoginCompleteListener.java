package app.login.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import java.util.Objects;

/**
 * Completion listener for a Firebase login task.
 */
public final class FirebaseLoginCompleteListener implements OnCompleteListener {
    public final LoginViewModel viewModel;
    public final FirebaseAuth firebaseAuth;

    public FirebaseLoginCompleteListener(LoginViewModel loginViewModel, FirebaseAuth firebaseAuth) {
        this.viewModel = loginViewModel;
        this.firebaseAuth = firebaseAuth;
    }

    public final void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;
        FirebaseAuth firebaseAuth = this.firebaseAuth;
        Objects.requireNonNull(loginViewModel);
        if (task.isSuccessful()) {
            // On success the session is checked only when the current user's e-mail is verified;
            // otherwise status 4 is published.
            if (firebaseAuth.getCurrentUser().isEmailVerified()) {
                loginViewModel.checkFirebaseSession();
            } else {
                loginViewModel.firebaseLoginLiveData.setValue(new FirebaseLoginResponse(4));
            }
        } else {
            // A failed task publishes -1 together with the task's exception.
            loginViewModel.firebaseLoginLiveData.setValue(new FirebaseLoginResponse(-1, task.getException()));
        }
    }
}
