/*
 * Continues sign-up after the Firebase task finishes. On success it asks for the current user's ID
 * token and passes the same request on to SignUpTokenListener. On failure it publishes a
 * SignUpResponse carrying the task's exception.
 */
package app.login.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;

import app.auth.AuthManager;

/**
 * Callback to listen to Firebase sign up OnComplete event.
 */
public final class SignUpCompleteListener implements OnCompleteListener {

  public final SignUpViewModel viewModel;
  public final SignUpRequest request;

  public SignUpCompleteListener(SignUpViewModel viewModel, SignUpRequest request) {
    this.viewModel = viewModel;
    this.request = request;
  }

  @Override
  public final void onComplete(Task task) {
    if (task.isSuccessful()) {
      FirebaseUser firebaseUser = AuthManager.instance.firebaseAuth.getCurrentUser();
      // A successful task with no current user publishes SignUpResponse(8) instead of requesting a
      // token.
      if (firebaseUser == null) {
        viewModel.signUpResult.setValue(new SignUpResponse(8));
      } else {
        // false lets Firebase return a cached token. The token listener runs on the main thread,
        // so it can set live data directly.
        firebaseUser.getIdToken(false)
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new SignUpTokenListener(viewModel, request));
      }
    } else {
      // Status -1 together with the exception marks the failure for observers of signUpResult.
      viewModel.signUpResult.setValue(new SignUpResponse(-1, task.getException()));
    }
  }
}
