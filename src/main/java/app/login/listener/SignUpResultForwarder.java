/*
 * Success consumer for the sign-up request. It casts each emission to SignUpResponse and sets it
 * on the view model's signUpResult; an emission of another type throws ClassCastException.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;

import io.reactivex.functions.Consumer;

public final class SignUpResultForwarder implements Consumer {
    public final SignUpViewModel viewModel;

    public SignUpResultForwarder(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        SignUpViewModel signUpViewModel = this.viewModel;
        SignUpResponse signUpResponse = (SignUpResponse) obj;
        signUpViewModel.signUpResult.setValue(signUpResponse);
    }
}
