/*
 * Handles completion of a token request. On success, the token is sent as a LoginRequest to the
 * login endpoint; on failure, firebaseLoginLiveData receives status -1 with the task's exception.
 * The login response first passes through LoginConsumer, then through LoginResponseHandler on the
 * main thread, and finally reaches LoginResponseForwarder. Errors anywhere in that stream go to
 * LoginErrorHandler.
 */
package app.login.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.obvefen.chickensaladchick.model.api.request.LoginRequest;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;

import app.mobile.core.data.LoginConsumer;
import app.mobile.core.data.UserRepository;
import app.ui.holder.DisposableHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class LoginCompleteListener implements OnCompleteListener {
    public final LoginViewModel viewModel;

    public LoginCompleteListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;
        Objects.requireNonNull(loginViewModel);
        // A successful task with a null result takes the failure branch, where getException is
        // then null.
        if (task.isSuccessful() && task.getResult() != null) {
            String token = ((GetTokenResult) task.getResult()).getToken();
            DisposableHolder disposableHolder = loginViewModel.disposables;
            UserRepository repository = loginViewModel.repository;
            LoginRequest loginRequest = new LoginRequest(token);
            // With subscribeOn(io), LoginConsumer runs on the io thread; after observeOn,
            // LoginResponseHandler and both subscribers run on the main thread.
            Disposable subscribe = repository.api.apiService.login(loginRequest)
                    .doOnNext(new LoginConsumer(repository, loginRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new LoginResponseHandler(loginViewModel))
                    .subscribe(new LoginResponseForwarder(loginViewModel), new LoginErrorHandler(loginViewModel));

            CompositeDisposable compositeDisposable = disposableHolder.delegate;
            // The subscription is added to the holder's CompositeDisposable, when one exists, so
            // it can be disposed together with the others in that container.
            if (compositeDisposable != null) {
                compositeDisposable.add(subscribe);
            }
        } else {
            FirebaseLoginResponse firebaseLoginResponse = new FirebaseLoginResponse(-1, task.getException());
            loginViewModel.firebaseLoginLiveData.setValue(firebaseLoginResponse);
        }
    }
}
