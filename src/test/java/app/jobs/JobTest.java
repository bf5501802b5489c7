package app.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cardeeo.chickensaladchick.R;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.main.MainActivity;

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
  /**
   * Static, so one set of servers serves every test class in the same run and is started only
   * once.
   */
  protected static StandInServers servers;

  @BeforeClass
  public static void startServers() throws IOException {
    // A run started against servers of its own (the README's start command) names them itself.
    if (servers == null && System.getProperty("api.base.url") == null) {
      servers = StandInServers.start();
      // Points the app's properties at the servers just started.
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
    // 200 rounds of 50 ms on the looper clock make the ten seconds. The real 10 ms sleep lets
    // background threads such as network calls progress.
    for (int i = 0; i < 200; i++) {
      if (condition.getAsBoolean()) {
        return true;
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // The interrupt flag is restored, not swallowed.
        Thread.currentThread().interrupt();
      }
    }
    return false;
  }

  /** Focuses the field, as a tap would, then types the text. */
  protected static void type(TextInputLayout layout, String text) {
    EditText editText = layout.getEditText();
    editText.requestFocus();
    editText.setText(text);
  }

  /** The fragment in the main screen's container. */
  protected static Fragment shown(MainActivity main) {
    // Runs committed but pending transactions so the container reflects the latest navigation.
    main.getSupportFragmentManager().executePendingTransactions();
    return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
  }

  /** Waits until the container shows a resumed fragment of the class (its entry has run), and gives it. */
  protected static <T extends Fragment> T waitForScreen(MainActivity main, Class<T> type) {
    assertTrue("screen " + type.getSimpleName(),
        waitFor(() -> type.isInstance(shown(main)) && shown(main).isResumed()));
    return type.cast(shown(main));
  }
}
