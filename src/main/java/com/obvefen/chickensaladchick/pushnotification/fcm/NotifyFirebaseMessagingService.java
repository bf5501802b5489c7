/*
 * Shows a system notification for each incoming FCM message, using the twi_title and twi_body data
 * entries, and opens the app when tapped. When FCM issues a new token, the token is stored in
 * newToken and sent as the TOKEN extra to BindingIntentService. That service registers it with the
 * binding server for the stored current user, since no IDENTITY extra is added here.
 */
package com.obvefen.chickensaladchick.pushnotification.fcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvefen.chickensaladchick.pushnotification.BindingIntentService;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import app.ui.helper.NotificationHelper;

import java.util.Map;
import java.util.Objects;

public class NotifyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The token FCM handed to onNewToken, sent along with the binding work.
     */
    public String newToken;

    /**
     * Listens for incoming messages.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();

        // Reads only the data payload; if either key is missing, the title or body is null and the
        // notification shows without it.
        Map<String, String> data = remoteMessage.getData();
        String twiTitle = data.get("twi_title");
        String twiBody = data.get("twi_body");

        NotificationHelper notificationHelper = NotificationHelper.getInstance(this);
        // Throws NullPointerException when no helper is available, so no notification is shown.
        Objects.requireNonNull(notificationHelper);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later the notification appears only if a channel with this id has been
        // created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "App Channel");
        builder.setSmallIcon(R.drawable.launcher);
        builder.setContentTitle(twiTitle);
        builder.setContentText(twiBody);
        builder.setAutoCancel(true);
        builder.setSound(soundUri);

        // Without a configured target activity, restart the app from the splash screen
        Intent intent;
        if (notificationHelper.targetClass == null) {
            intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(this, notificationHelper.targetClass);
        }
        // Request code 0 with FLAG_CANCEL_CURRENT means each new message replaces the pending
        // intent of the previous one; FLAG_IMMUTABLE is required from Android 12 on.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setColor(getResources().getColor(R.color.colorNotification));
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Using the fixed id 0 means each new message replaces the notification currently shown
        // instead of adding another.
        notificationHelper.notificationManager.notify(0, builder.build());
    }

    @Override
    public void onNewToken(String s) {
        // The token is stored before the work is enqueued, because startBindingWork reads
        // newToken.
        newToken = s;
        startBindingWork();
    }

    /**
     * Enqueues work on {@link BindingIntentService}.
     */
    public final void startBindingWork() {
        // Only TOKEN is set, so the service uses this token instead of fetching one and takes the
        // user id from stored preferences.
        final Intent workIntent = new Intent(this, BindingIntentService.class);
        workIntent.putExtra("TOKEN", newToken);
        BindingIntentService.enqueueIntent(this, workIntent);
    }

}
