/*
 * Consumer that marks the user profile complete in the repository for each sign-up response. The
 * response is cast but otherwise unused, so any emission sets the flag.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;

import app.common.ui.BaseViewModel;

import io.reactivex.functions.Consumer;

public final class SignUpSuccessHandler implements Consumer {
    public final SignUpViewModel viewModel;

    public SignUpSuccessHandler(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        // repository is reached through BaseViewModel, the type that SignUpViewModel is assigned
        // to here.
        BaseViewModel baseViewModel = this.viewModel;
        SignUpResponse signUpResponse = (SignUpResponse) obj;
        baseViewModel.repository.setUserProfileComplete();
    }
}
