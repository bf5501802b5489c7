package app.login.listener;

import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;

import app.mobile.core.data.SignUpConsumer;
import app.mobile.core.data.UserRepository;
import app.util.rx.DisposableHolder;

import java.util.Objects;

/**
 * Runs after the Firebase token task completes, then sends the sign-up request to the API.
 */
public final class SignUpCompleteListener2 implements e.e.a.c.o.c_2 {
    public final SignUpViewModel viewModel;
    public final SignUpRequest request;

    public SignUpCompleteListener2(SignUpViewModel signUpViewModel, SignUpRequest signUpRequest) {
        this.viewModel = signUpViewModel;
        this.request = signUpRequest;
    }

    public final void a(e.e.a.c.o.g_2 task) {
        SignUpViewModel signUpViewModel = this.viewModel;
        SignUpRequest signUpRequest = this.request;
        Objects.requireNonNull(signUpViewModel);
        // Success needs a non-null result as well as o().
        if (task.o() && task.k() != null) {
            // The token must be set before signUp is called, because the request object is sent
            // with it.
            signUpRequest.setToken(((e.e.b.h.g_2) task.k()).a);
            DisposableHolder disposableHolder = signUpViewModel.disposables;
            UserRepository repository = signUpViewModel.repository;
            // The consumers run in order: repository update, mark profile complete, then the
            // scheduler switch, then forward the result or handle the error.
            h.a.l.b subscribe = repository.apiClient.api.signUp(signUpRequest)
                    .a(new SignUpConsumer(repository, signUpRequest))
                    .a(new SignUpSuccessHandler(signUpViewModel))
                    .g(h.a.p.a.b)
                    .b(h.a.k.a.a.a())
                    .d(new SignUpResultForwarder(signUpViewModel), new AuthErrorRetryHandler(signUpViewModel));

            h.a.l.a compositeDisposable = disposableHolder.compositeDisposable;
            // With no composite, the subscription is left untracked.
            if (compositeDisposable != null) {
                compositeDisposable.b(subscribe);
            }
        } else {
            // A failed or empty task reports -1 with the task's j() value.
            signUpViewModel.signUpResult.j(new SignUpResponse(-1, task.j()));
        }
    }
}
