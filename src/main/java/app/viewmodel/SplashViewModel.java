/*
 * Splash view model that keeps the splash screen up for at least minSplashDuration and then sets
 * navigationTarget to MainActivity.
 */
package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import androidx.lifecycle.MutableLiveData;

public class SplashViewModel extends BaseViewModel {
    public long startTime;
    public long minSplashDuration = 2000L;
    public long resumeTime = 0L;
    /**
     * Counts the ready signals; only the first one starts navigation.
     */
    public long launchCount = 0L;

    public MutableLiveData<Class> navigationTarget;

    public SplashViewModel(UserRepository repository) {
        super(repository);
        navigationTarget = new MutableLiveData<>();
    }

    /**
     * Example: with startTime 10000 and now 10500, 500 ms have passed, so MainActivityLauncher is
     * posted to the main looper 1500 ms later. If startTime is never set it stays 0, and
     * navigation happens at once.
     */
    public final void navigateToMain() {

        if (System.currentTimeMillis() - startTime >= minSplashDuration) {
            navigationTarget.setValue(MainActivity.class);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new MainActivityLauncher(this),
                    minSplashDuration - (System.currentTimeMillis() - startTime));
        }
    }


}
