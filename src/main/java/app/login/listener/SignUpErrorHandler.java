package app.login.listener;

import com.google.firebase.auth.FirebaseUser;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.auth.AuthManager;
import app.network.ResponseLiveData;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Error consumer for the sign-up request.
 */
public final class SignUpErrorHandler implements Consumer {
    public final SignUpViewModel viewModel;

    public SignUpErrorHandler(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    /**
     * A Firebase request is started on the current user before the error is reported, and its
     * result is not awaited.
     */
    public final void accept(Object obj) {
        SignUpViewModel signUpViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(signUpViewModel);

        // Firebase request on the current user before the sign-up error is reported
        FirebaseUser user = AuthManager.instance.firebaseAuth.getCurrentUser();
        user.delete();

        ResponseLiveData responseLiveData = signUpViewModel.signUpResult;
        // The error is wrapped in the response class the live data expects, so observers receive a
        // response and not a raw throwable.
        responseLiveData.setValue(APIResponse.createInstance(responseLiveData.responseClass, th));
    }
}
