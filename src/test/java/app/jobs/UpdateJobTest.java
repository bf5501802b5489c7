/*
 * Each test installs a FakeAppUpdateManager on the shared RemoteConfigManager before starting the
 * app, so the update check at start talks to the fake. Each test then drives the fake through the
 * user's answer, the download and the completion, and checks what the app shows at each step.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.cardeeo.chickensaladchick.R;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ui.helper.RemoteConfigManager;

/**
 * In-app update: with update_info_android from Remote Config and an update in the store (play
 * core's FakeAppUpdateManager), the main screen starts the flexible flow, or the immediate one for a
 * mandatory update, shows the download progress and offers a restart once the update is downloaded.
 */
public class UpdateJobTest extends JobTest {

  /**
   * This sets a field on the shared RemoteConfigManager instance, so it must run before startApp
   * for the app to use the fake.
   */
  private static FakeAppUpdateManager store() {
    Context context = RuntimeEnvironment.getApplication();
    FakeAppUpdateManager store = new FakeAppUpdateManager(context);
    RemoteConfigManager.instance.appUpdateManager = store;
    return store;
  }

  private static Notification progressNotification() {
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // The progress notification is found by this fixed id through the shadow NotificationManager.
    // The result is null when nothing is posted under the id or the notification was cancelled.
    return shadowOf(manager).getNotification(5435643);
  }

  @Test
  public void flexibleUpdateDownloadsThenRestartsNow() {
    FakeAppUpdateManager store = store();
    // Version code 2 is offered as available.
    store.setUpdateAvailable(2);
    MainActivity main = MainTabsJobTest.startApp();
    assertTrue(waitFor(store::isConfirmationDialogVisible));
    assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), store.getTypeForUpdateInProgress());

    store.userAcceptsUpdate();
    store.downloadStarts();
    store.setTotalBytesToDownload(2_000_000);
    store.setBytesDownloaded(500_000);
    Notification progress = progressNotification();
    assertNotNull(progress);
    // Byte counts are posted scaled down by 100. The total of 2,000,000 becomes a maximum of
    // 20,000, and the 500,000 downloaded become a progress of 5,000.
    assertEquals(20_000, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
    assertEquals(5_000, progress.extras.getInt(Notification.EXTRA_PROGRESS));

    store.downloadCompletes();
    // Completing the download removes the progress notification.
    assertNull(progressNotification());
    assertTrue(waitFor(() -> main.updateSnackbar != null && main.updateSnackbar.isShown()));
    main.updateSnackbar.getSnackbarView().findViewById(R.id.restart_now).performClick();
    // The restart button in the snackbar completes the update, which the fake reports as its
    // install splash screen.
    assertTrue(store.isInstallSplashScreenVisible());
  }

  @Test
  public void mandatoryUpdateStartsImmediateFlow() {
    FakeAppUpdateManager store = store();
    store.setUpdateAvailable(2);
    // The remote config is replaced with a subclass that answers update_info_android with a
    // mandatory update for build 2. Every other key gets an empty string.
    RemoteConfigManager.instance.remoteConfig = new FirebaseRemoteConfig() {
      @Override
      public String getString(String key) {
        return "update_info_android".equals(key)
            ? "{\"current_build_number\":\"2\",\"current_version_number\":\"2.0\",\"is_mandatory_update\":true}"
            : "";
      }
    };
    MainTabsJobTest.startApp();
    assertTrue(waitFor(store::isImmediateFlowVisible));
    assertEquals(Integer.valueOf(AppUpdateType.IMMEDIATE), store.getTypeForUpdateInProgress());
    // A mandatory update skips the flexible confirmation dialog entirely.
    assertFalse(store.isConfirmationDialogVisible());
  }
}
