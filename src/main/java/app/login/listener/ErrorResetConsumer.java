package app.login.listener;

/**
 * Error consumer that clears storesLiveData to null; the throwable is dropped.
 */
public final class ErrorResetConsumer implements h.a.m.c_2 {
    public final SignUpViewModel viewModel;

    public ErrorResetConsumer(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        SignUpViewModel signUpViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        signUpViewModel.storesLiveData.j(null);
    }
}
