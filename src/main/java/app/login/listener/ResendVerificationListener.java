package app.login.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import java.util.Objects;

/**
 * Completion listener for a task: success publishes status 9, failure publishes status 7 with the
 * task's exception.
 */
public final class ResendVerificationListener implements OnCompleteListener {
    public final LoginViewModel viewModel;

    public ResendVerificationListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;
        Objects.requireNonNull(loginViewModel);
        if (task.isSuccessful()) {
            loginViewModel.firebaseLoginLiveData.setValue(new FirebaseLoginResponse(9));
        } else {
            loginViewModel.firebaseLoginLiveData.setValue(new FirebaseLoginResponse(7, task.getException()));
        }
    }
}
