package app.login.listener;

import com.obvefen.chickensaladchick.model.api.request.LoginRequest;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import app.mobile.core.data.LoginConsumer;
import app.mobile.core.data.UserRepository;
import app.util.rx.DisposableHolder;

import java.util.Objects;

/**
 * Runs after the token task completes and exchanges the token for an app login.
 */
public final class LoginCompleteListener implements e.e.a.c.o.c_2 {
    public final LoginViewModel viewModel;

    public LoginCompleteListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void a(e.e.a.c.o.g_2 task) {
        LoginViewModel loginViewModel = this.viewModel;
        Objects.requireNonNull(loginViewModel);
        // A result is required; a successful task with no result takes the failure branch.
        if (task.o() && task.k() != null) {
            String token = ((e.e.b.h.g_2) task.k()).a;
            DisposableHolder disposableHolder = loginViewModel.disposables;
            UserRepository repository = loginViewModel.repository;
            LoginRequest loginRequest = new LoginRequest(token);
            // LoginResponseHandler is placed after the main-thread switch, so it starts its
            // follow-up requests from there, before the forwarder publishes.
            h.a.l.b subscribe = repository.apiClient.api.login(loginRequest)
                    .a(new LoginConsumer(repository, loginRequest))
                    .g(h.a.p.a.b)
                    .b(h.a.k.a.a.a())
                    .a(new LoginResponseHandler(loginViewModel))
                    .d(new LoginResponseForwarder(loginViewModel), new LoginErrorHandler(loginViewModel));

            h.a.l.a compositeDisposable = disposableHolder.compositeDisposable;
            // Untracked when no composite exists.
            if (compositeDisposable != null) {
                compositeDisposable.b(subscribe);
            }
        } else {
            // Failures go to firebaseLoginLiveData, not loginResponse.
            FirebaseLoginResponse firebaseLoginResponse = new FirebaseLoginResponse(-1, task.j());
            loginViewModel.firebaseLoginLiveData.j(firebaseLoginResponse);
        }
    }
}
