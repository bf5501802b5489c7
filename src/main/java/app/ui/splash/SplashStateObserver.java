/*
 * Reacts to the splash screen's Boolean ready signal by deciding how the user reaches the main
 * screen. A true value bumps the view model's launch counter, so only the first one records the
 * start time and branches on sign-in state. A signed-in user gets an unread-status fetch plus
 * immediate navigation. Anyone else either navigates directly or waits for clearSession to
 * complete through SplashCompleteListener.
 */
package app.ui.splash;

import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.schedulers.Schedulers;

import app.auth.AuthManager;
import app.viewmodel.SplashCompleteListener;
import app.viewmodel.SplashViewModel;
import app.viewmodel.UnReadStatusConsumer;

public final class SplashStateObserver implements Observer {
  public final SplashActivity activity;

  public SplashStateObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    Boolean ready = (Boolean) value;
    // A null or false value returns at once and leaves the counter unchanged.
    if (ready != null && ready) {
      SplashViewModel viewModel = activity.viewModel;
      // Only the first ready signal starts the navigation
      if ((viewModel.launchCount += 1L) <= 1L) {
        viewModel.startTime = System.currentTimeMillis();
        if (AuthManager.instance.isSignedIn()) {
          // Navigation does not wait for this request, and UnReadStatusConsumer ignores both its
          // result and its error.
          viewModel.repository.fetchUnreadStatus().subscribeOn(Schedulers.io()).subscribe(UnReadStatusConsumer.INSTANCE);
          viewModel.navigateToMain();
        } else {
          FirebaseUser user = AuthManager.instance.firebaseAuth.getCurrentUser();
          // Without a login, an anonymous Firebase user also goes to main; otherwise
          // sign-in runs first and navigation follows its completion.
          if (user != null && user.isAnonymous()) {
            viewModel.navigateToMain();
          } else {
            AuthManager.instance.clearSession(new SplashCompleteListener(viewModel), true);
          }
        }
      }
    }
  }
}
