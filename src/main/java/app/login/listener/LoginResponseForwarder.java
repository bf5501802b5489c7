/*
 * Success subscriber for the login request. It casts each emission to LoginResponse and sets it on
 * the view model's loginResponse, the same target LoginErrorHandler writes on failure.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.LoginResponse;

import io.reactivex.functions.Consumer;

public final class LoginResponseForwarder implements Consumer {
    public final LoginViewModel viewModel;

    public LoginResponseForwarder(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void accept(Object obj) {
        LoginViewModel loginViewModel = this.viewModel;
        LoginResponse loginResponse = (LoginResponse) obj;
        loginViewModel.loginResponse.setValue(loginResponse);
    }
}
