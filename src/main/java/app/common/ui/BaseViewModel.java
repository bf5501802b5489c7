package app.common.ui;

import androidx.lifecycle.ViewModel;

import app.mobile.core.data.UserRepository;
import app.ui.holder.DisposableHolder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens' view models: holds the shared repository and the subscriptions made for the
 * screen, which are disposed when the view model is cleared.
 */
public class BaseViewModel extends ViewModel {

    public UserRepository repository;
    public DisposableHolder disposables;
    public DisposableHolder disposableHolder;

    public BaseViewModel(UserRepository repository) {
        this.repository = repository;
        // One holder under both names, so subscriptions added through either are disposed together.
        this.disposables = new DisposableHolder(new CompositeDisposable());
        this.disposableHolder = disposables;
    }

    /**
     * Called by the screen right after it got this view model; subclasses make fresh live data
     * here.
     */
    public void onReady() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables.delegate != null) {
            disposables.delegate.dispose();
        }
    }
}
