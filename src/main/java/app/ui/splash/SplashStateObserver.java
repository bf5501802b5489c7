package app.ui.splash;

import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import d.q.p;

import e.e.b.h.f_2;

import app.auth.AuthManager;
import app.viewmodel.SplashCompleteListener;
import app.viewmodel.SplashViewModel;
import app.viewmodel.UnReadStatusConsumer;

/**
 * Observer of the splash ready flag that decides where the app goes after the splash screen.
 */
public final class SplashStateObserver implements p {
  public final SplashActivity activity;

  public SplashStateObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object value) {
    Boolean ready = (Boolean) value;
    // A null or false value is ignored, so only a true signal can start navigation.
    if (ready != null && ready) {
      SplashViewModel viewModel = activity.viewModel;
      // Only the first ready signal starts the navigation
      if ((viewModel.launchCount += 1L) <= 1L) {
        viewModel.startTime = System.currentTimeMillis();
        // A logged-in user goes straight to main; the unread-status request runs alongside and its
        // result is not awaited.
        if (AuthManager.instance.isLoggedIn()) {
          viewModel.repository.getUnReadStatus().g(h.a.p.a.b).c(UnReadStatusConsumer.INSTANCE);
          viewModel.navigateToMain();
        } else {
          f_2 user = AuthManager.instance.auth.f;
          // Without a login, a user object for which E0() is true also goes to main; otherwise
          // sign-in runs first and navigation follows its completion.
          if (user != null && user.E0()) {
            viewModel.navigateToMain();
          } else {
            AuthManager.instance.signIn(new SplashCompleteListener(viewModel), true);
          }
        }
      }
    }
  }
}
