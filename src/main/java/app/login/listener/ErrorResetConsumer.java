package app.login.listener;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that clears states to null; the throwable is dropped.
 */
public final class ErrorResetConsumer implements Consumer {
    public final SignUpViewModel viewModel;

    public ErrorResetConsumer(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        SignUpViewModel signUpViewModel = this.viewModel;
        signUpViewModel.states.setValue(null);
    }
}
