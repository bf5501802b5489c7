/*
 * Side effect run on each login response before it is forwarded. It requests the basic profile for
 * the current user id as a Single; BasicProfileConsumer receives the profile on success, and
 * ProfileLoadedHandler gets the outcome on the main thread. That subscription is tracked in the
 * view model's CompositeDisposable. An unread-status fetch is also started on io, and
 * NoOpBiConsumer drops its result.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import com.obvefen.chickensaladchick.model.api.response.LoginResponse;

import app.mobile.core.data.BasicProfileConsumer;
import app.mobile.core.data.UserRepository;
import app.ui.holder.DisposableHolder;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class LoginResponseHandler implements Consumer {
    public final LoginViewModel viewModel;

    public LoginResponseHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public final void accept(Object obj) {
        LoginViewModel loginViewModel = this.viewModel;
        LoginResponse loginResponse = (LoginResponse) obj;
        DisposableHolder disposableHolder = loginViewModel.disposables;
        UserRepository repository = loginViewModel.repository;
        String userId = repository.getCurrentUserId();
        // singleOrError fails if the call completes empty or emits more than one item, and
        // ProfileLoadedHandler receives either outcome.
        Single<GetBasicProfile> profileRequest = repository.api.apiService.getBasicProfile(userId).singleOrError().doOnSuccess(new BasicProfileConsumer(repository));
        Scheduler scheduler = Schedulers.io();
        // Work runs on the io scheduler and results are delivered on the main thread.
        Disposable subscribe = profileRequest.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileLoadedHandler(loginViewModel));
        CompositeDisposable compositeDisposable = disposableHolder.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(subscribe);
        }
        // This chain has no observeOn, so its result is delivered on the io scheduler.
        loginViewModel.repository.fetchUnreadStatus().subscribeOn(scheduler).subscribe(NoOpBiConsumer.instance);
    }
}
