package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import com.obvefen.chickensaladchick.model.api.response.LoginResponse;

import app.mobile.core.data.BasicProfileConsumer;
import app.mobile.core.data.UserRepository;
import app.util.rx.DisposableHolder;

/**
 * Runs after a successful login: it loads the basic profile and then requests the unread status.
 */
public final class LoginResponseHandler implements h.a.m.c_2 {
    public final LoginViewModel viewModel;

    public LoginResponseHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void accept(Object obj) {
        LoginViewModel loginViewModel = this.viewModel;
        LoginResponse loginResponse = (LoginResponse) obj;
        DisposableHolder disposableHolder = loginViewModel.disposables;
        UserRepository repository = loginViewModel.repository;
        String userId = repository.getUserId();
        // BasicProfileConsumer sees the profile before ProfileLoadedHandler does.
        h.a.h_2<GetBasicProfile> profileRequest = repository.apiClient.api.getBasicProfile(userId).a(new BasicProfileConsumer(repository));
        h.a.g_2 scheduler = h.a.p.a.b;
        // Work runs on the h.a.p.a.b scheduler and results are delivered on the h.a.k.a.a
        // scheduler.
        h.a.l.b subscribe = profileRequest.g(scheduler).b(h.a.k.a.a.a()).c(new ProfileLoadedHandler(loginViewModel));
        h.a.l.a compositeDisposable = disposableHolder.compositeDisposable;
        // When the holder has no composite, the subscription is never tracked and is not disposed
        // with the view model.
        if (compositeDisposable != null) {
            compositeDisposable.b(subscribe);
        }
        // The result is ignored and the subscription is not tracked.
        loginViewModel.repository.fetchUnreadStatus().g(scheduler).c(NoOpBiConsumer.instance);
    }
}
