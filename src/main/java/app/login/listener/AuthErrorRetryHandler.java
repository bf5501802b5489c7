package app.login.listener;

import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.auth.AuthManager;
import app.network.ResponseLiveData;
import e.e.b.h.s.a.q1;

import java.util.Objects;

/**
 * Error consumer for the sign-up request.
 */
public final class AuthErrorRetryHandler implements h.a.m.c_2 {
    public final SignUpViewModel viewModel;

    public AuthErrorRetryHandler(SignUpViewModel signUpViewModel) {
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
        e.e.b.h.f_2 user = AuthManager.instance.firebaseAuth.f;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(user.K0());
        Objects.requireNonNull(firebaseAuth);
        e.e.b.h.s.a.g_2 authApi = firebaseAuth.e_4;
        e.e.b.h.e0 userCallback = new e.e.b.h.e0(firebaseAuth, user);
        Objects.requireNonNull(authApi);
        q1 userRequest = new e.e.b.h.s.a.j_2();
        userRequest.d(user);
        userRequest.f(userCallback);
        userRequest.e(userCallback);
        authApi.d(userRequest).h(new e.e.b.h.s.a.h_2(authApi, userRequest));

        ResponseLiveData responseLiveData = signUpViewModel.signUpResult;
        // The error is wrapped in the response class the live data expects, so observers receive a
        // response and not a raw throwable.
        responseLiveData.j(APIResponse.createInstance(responseLiveData.responseClass, th));
    }
}
