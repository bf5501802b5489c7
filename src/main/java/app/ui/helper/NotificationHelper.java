/*
 * Lazily creates a single helper that wraps NotificationManagerCompat and, on Android O and later,
 * registers the "App Channel" notification channel. It also removes the progress notification that
 * InstallStateListener posts under a fixed id. Creation uses double-checked locking on a volatile
 * instance, so only the context passed first is used.
 */
package app.ui.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {
    public static volatile NotificationHelper instance;

    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    public Class targetClass;

    /**
     * Returns the shared helper; the context matters only on the first call.
     */
    public static NotificationHelper getInstance(Context context)
    {
        if (instance == null) {
            createChannel(context);
        }

        return instance;
    }

    public static void createChannel(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    NotificationHelper newInstance = new NotificationHelper();
                    String Channel_ID = "App Channel";
                    // Channels do not exist below Android O, so there only the manager is set.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel
                                = new NotificationChannel(Channel_ID, Channel_ID,
                                NotificationManager.IMPORTANCE_DEFAULT);
                        notificationChannel.setDescription("App Channel");
                        NotificationManager notificationManager =
                                context.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    newInstance.notificationManager = NotificationManagerCompat.from(context);
                    // Published only once its manager is set, so no thread sees a null manager.
                    instance = newInstance;
                }
            }
        }
    }

    /**
     * Cancels only the notification with id 5435643, the one InstallStateListener posts; other
     * notifications are left alone.
     */
    public void cancelNotification() {
        if (this.notificationManager == null) return;
        this.notificationManager.cancel(5435643);
    }
}
