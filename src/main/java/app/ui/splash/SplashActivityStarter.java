package app.ui.splash;

import android.app.Activity;
import android.content.Intent;

import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import androidx.lifecycle.Observer;

/**
 * Observer that opens the activity class it receives, using the splash activity as the launching
 * context.
 */
public final class SplashActivityStarter implements Observer {
  public final SplashActivity activity;

  public SplashActivityStarter(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    Activity splashActivity = activity;
    // The emitted value must be a Class; any other type throws ClassCastException here.
    Class target = (Class) value;
    splashActivity.startActivity(new Intent(splashActivity, target));
    // The splash is done once the next screen starts, so back from there leaves the app.
    splashActivity.finish();
  }
}
