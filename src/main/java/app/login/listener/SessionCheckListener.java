/*
 * Completion listener bound to a LoginViewModel that reads only the task's success flag, never its
 * result value.
 */
package app.login.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import java.util.Objects;

/**
 * On success it re-runs the session check; on failure it publishes -1 with the task's exception.
 */
public final class SessionCheckListener implements OnCompleteListener {
    public final LoginViewModel viewModel;

    public SessionCheckListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;
        // requireNonNull fails fast if the listener was built with a null view model.
        Objects.requireNonNull(loginViewModel);
        if (task.isSuccessful()) {
            loginViewModel.checkFirebaseSession();
        } else {
            // A status of -1 with the exception is the same failure shape that
            // LoginCompleteListener publishes, so observers can handle both failures alike.
            FirebaseLoginResponse firebaseLoginResponse = new FirebaseLoginResponse(-1, task.getException());
            loginViewModel.firebaseLoginLiveData.setValue(firebaseLoginResponse);
        }
    }
}
