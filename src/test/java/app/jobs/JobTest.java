package app.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.auth.AuthManager;
import app.cache.prefs.PrefsStore;
import app.network.ApiClient;
import app.standin.StandInServers;
import app.ui.helper.NotificationHelper;
import app.ui.helper.RemoteConfigManager;

/**
 * Base of the job tests: the app runs against the stand-in servers on loopback, and each test
 * starts with the shared objects the application builds made anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
  protected static StandInServers servers;

  @BeforeClass
  public static void startServers() throws IOException {
    // A run started against servers of its own (the README's start command) names them itself.
    if (servers == null && System.getProperty("api.base.url") == null) {
      servers = StandInServers.start();
      servers.setAppProperties();
    }
  }

  @After
  public void resetSharedObjects() {
    ApiClient.instance = null;
    PrefsStore.instance = null;
    AuthManager.instance = null;
    RemoteConfigManager.instance = null;
    NotificationHelper.instance = null;
    FirebaseApp.clearInstancesForTest();
    FirebaseAuth.getInstance().signOut();
  }

  /** Runs the main looper, with its clock, until the condition holds or ten seconds pass. */
  protected static boolean waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 200; i++) {
      if (condition.getAsBoolean()) {
        return true;
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    return false;
  }
}
