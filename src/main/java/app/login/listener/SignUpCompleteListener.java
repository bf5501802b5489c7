package app.login.listener;

import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;

import app.auth.AuthManager;

/**
 * Callback to listen to Firebase sign up OnComplete event.
 */
public final class SignUpCompleteListener implements e.e.a.c.o.c_2 {

  public final SignUpViewModel viewModel;
  public final SignUpRequest request;

  public SignUpCompleteListener(SignUpViewModel viewModel, SignUpRequest request) {
    this.viewModel = viewModel;
    this.request = request;
  }

  @Override
  public final void a(e.e.a.c.o.g_2 task) {
    if (task.o()) {
      e.e.b.h.f_2 firebaseUser = AuthManager.instance.firebaseAuth.f;
      if (firebaseUser == null) {
        viewModel.signUpResult.j(new SignUpResponse(8));
      } else {
        ((e.e.a.c.o.e0) firebaseUser.z0(false))
            .c(e.e.a.c.o.i_2.a, new SignUpCompleteListener2(viewModel, request));
      }
    } else {
      viewModel.signUpResult.j(new SignUpResponse(-1, task.j()));
    }
  }
}
