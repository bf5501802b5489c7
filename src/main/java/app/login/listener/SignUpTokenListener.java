package app.login.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;

import app.mobile.core.data.SignUpConsumer;
import app.mobile.core.data.UserRepository;
import app.ui.holder.DisposableHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Runs after the Firebase token task completes, then sends the sign-up request to the API.
 */
public final class SignUpTokenListener implements OnCompleteListener {
    public final SignUpViewModel viewModel;
    public final SignUpRequest request;

    public SignUpTokenListener(SignUpViewModel signUpViewModel, SignUpRequest signUpRequest) {
        this.viewModel = signUpViewModel;
        this.request = signUpRequest;
    }

    public final void onComplete(Task task) {
        SignUpViewModel signUpViewModel = this.viewModel;
        SignUpRequest signUpRequest = this.request;
        Objects.requireNonNull(signUpViewModel);
        // Success needs a non-null result as well as isSuccessful().
        if (task.isSuccessful() && task.getResult() != null) {
            // The token must be set before signUp is called, because the request object is sent
            // with it.
            signUpRequest.setToken(((GetTokenResult) task.getResult()).getToken());
            DisposableHolder disposableHolder = signUpViewModel.disposables;
            UserRepository repository = signUpViewModel.repository;
            // The consumers run in order: repository update, mark profile complete, then the
            // scheduler switch, then forward the result or handle the error.
            Disposable subscribe = repository.api.apiService.signUp(signUpRequest)
                    .doOnNext(new SignUpConsumer(repository, signUpRequest))
                    .doOnNext(new SignUpSuccessHandler(signUpViewModel))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignUpResultForwarder(signUpViewModel), new SignUpErrorHandler(signUpViewModel));

            CompositeDisposable compositeDisposable = disposableHolder.delegate;
            // With no composite, the subscription is left untracked.
            if (compositeDisposable != null) {
                compositeDisposable.add(subscribe);
            }
        } else {
            // A failed or empty task reports -1 with the task's exception.
            signUpViewModel.signUpResult.setValue(new SignUpResponse(-1, task.getException()));
        }
    }
}
