/*
 * Checks both push paths through the FCM messaging service built by Robolectric. A data message
 * with twi_title and twi_body posts a notification with that title and text on an existing
 * channel, whose content intent opens the splash screen. A new token enqueues work for
 * BindingIntentService; the test records the enqueued intent through ShadowWorkQueue, runs
 * onHandleWork on it directly and then finds a new fcm binding for the token with the member's
 * backend user id as identity. The shadow's list and JobIntentService's enqueuer map are static,
 * so both are cleared before the token test.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.obvefen.chickensaladchick.pushnotification.BindingIntentService;
import com.obvefen.chickensaladchick.pushnotification.fcm.NotifyFirebaseMessagingService;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import androidx.core.app.JobIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.standin.BindingServer;

/**
 * Push: an FCM data message posts a notification on the app's channel that opens the launcher; a
 * new FCM token queues the binding work, which registers the token for the current user.
 */
@Config(shadows = PushJobTest.ShadowWorkQueue.class)
public class PushJobTest extends JobTest {

  /** The job scheduler of the test, keeping the work items that Robolectric's own one drops. */
  @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
  public static class ShadowWorkQueue extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    /**
     * Static, so it outlives each shadow instance and each test; the token test clears it before
     * use.
     */
    static final List<Intent> work = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
      // Records the item's intent before passing it on, so the test can later hand that intent to
      // the service itself.
      work.add(item.getIntent());
      return super.enqueue(job, item);
    }
  }

  @Test
  public void dataMessagePostsNotificationThatOpensSplash() {
    NotifyFirebaseMessagingService service =
        Robolectric.buildService(NotifyFirebaseMessagingService.class).create().get();
    // Only data entries are set, so the title and text checked below come from what
    // onMessageReceived builds from them.
    service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
        .addData("twi_title", "Fresh deal").addData("twi_body", "Two for one today").build());

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // The posted notification is expected under id 0.
    Notification notification = shadowOf(manager).getNotification(0);
    assertNotNull(notification);
    assertEquals("Fresh deal", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Two for one today", notification.extras.getString(Notification.EXTRA_TEXT));
    // Looking the channel up by the notification's channel id confirms that channel exists on the
    // manager.
    assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    // contentIntent is a PendingIntent; its saved intent shows which screen a tap opens.
    Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
  }

  @Test
  public void newTokenRegistersBindingForCurrentUser() throws Exception {
    // Starting the app and logging in a new member gives a current user for the binding to name.
    MainTabsJobTest.startApp();
    String uid = MoreBadgeJobTest.logInNewMember();
    ShadowWorkQueue.work.clear();
    // JobIntentService keeps the enqueuer, with the job scheduler of an earlier test, in a static map.
    Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
    enqueuers.setAccessible(true);
    ((Map<?, ?>) enqueuers.get(null)).clear();
    // Counted first so the check below needs exactly one new binding.
    int before = servers.bindings().size();
    NotifyFirebaseMessagingService service =
        Robolectric.buildService(NotifyFirebaseMessagingService.class).create().get();
    service.onNewToken("token-1");
    // onNewToken queues a single work item instead of binding at once.
    assertEquals(1, ShadowWorkQueue.work.size());
    Intent work = ShadowWorkQueue.work.get(0);
    assertEquals(BindingIntentService.class.getName(), work.getComponent().getClassName());

    BindingIntentService binder = Robolectric.buildService(BindingIntentService.class).create().get();
    // onHandleWork is reached through reflection so the queued work runs at once on the test
    // thread, without the scheduler.
    Method onHandleWork = BindingIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
    onHandleWork.setAccessible(true);
    onHandleWork.invoke(binder, work);

    List<BindingServer.Binding> bindings = servers.bindings();
    assertEquals(before + 1, bindings.size());
    // The newest binding is the last in the list.
    BindingServer.Binding binding = bindings.get(bindings.size() - 1);
    assertEquals("token-1", binding.address);
    assertEquals("fcm", binding.bindingType);
    // The identity is the backend's user id for the account, not the Firebase uid used to look the
    // account up.
    assertEquals(servers.backend.account(uid).userId, binding.identity);
  }
}
