/*
 * Error consumer for the login stream. It signs out through AuthManager and then publishes to
 * loginResponse an APIResponse built from the throwable.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.auth.AuthManager;
import app.network.ResponseLiveData;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LoginErrorHandler implements Consumer {
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void accept(Object obj) {
        LoginViewModel loginViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(loginViewModel);
        AuthManager.instance.signOut();

        ResponseLiveData responseLiveData = loginViewModel.loginResponse;
        // The error response is created for loginResponse's own responseClass, together with the
        // throwable.
        responseLiveData.setValue(APIResponse.createInstance(responseLiveData.responseClass, th));
    }
}
