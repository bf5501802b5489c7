package app.mobile.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.login.listener.LoginViewModel;
import app.login.listener.SignUpViewModel;
import app.mobile.core.data.UserRepository;
import app.order.ui.OrderViewModel;
import app.scan.ui.ScanViewModel;
import app.viewmodel.ActivityViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.MessageInboxViewModel;
import app.viewmodel.OloTokenViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.RewardsViewModel;
import app.viewmodel.SessionViewModel;
import app.viewmodel.SplashViewModel;
import app.viewmodel.StoreViewModel;

/**
 * Creates the screens' view models, each over the one repository of the app.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {
    public final UserRepository repository;

    public AppViewModelFactory(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == HomeViewModel.class) return (T) new HomeViewModel(repository);
        if (modelClass == RewardsViewModel.class) return (T) new RewardsViewModel(repository);
        if (modelClass == ProfileViewModel.class) return (T) new ProfileViewModel(repository);
        if (modelClass == StoreViewModel.class) return (T) new StoreViewModel(repository);
        if (modelClass == OloTokenViewModel.class) return (T) new OloTokenViewModel(repository);
        if (modelClass == MessageInboxViewModel.class) return (T) new MessageInboxViewModel(repository);
        if (modelClass == SessionViewModel.class) return (T) new SessionViewModel(repository);
        if (modelClass == ActivityViewModel.class) return (T) new ActivityViewModel(repository);
        if (modelClass == SplashViewModel.class) return (T) new SplashViewModel(repository);
        if (modelClass == OrderViewModel.class) return (T) new OrderViewModel(repository);
        if (modelClass == ScanViewModel.class) return (T) new ScanViewModel(repository);
        if (modelClass == LoginViewModel.class) return (T) new LoginViewModel(repository);
        if (modelClass == SignUpViewModel.class) return (T) new SignUpViewModel(repository);
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
