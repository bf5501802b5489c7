package com.obvefen.chickensaladchick.pushnotification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obvefen.chickensaladchick.pushnotification.notifyapi.model.Binding;

import app.cache.prefs.PrefsStore;
import app.push.binding.BindingClient;

/**
 * Work runs in a JobIntentService so it survives the limits on background services.
 */
public class BindingIntentService extends JobIntentService {

    /**
     * 1000 is the job id; enqueueWork needs the same id on every call for this service.
     */
    public static void enqueueIntent(Context context, Intent intent) {
        enqueueWork(context, new ComponentName(context, BindingIntentService.class), 1000, intent);
    }

    /**
     * Registers this device's FCM token (the TOKEN extra of a token refresh, else the current one)
     * with the push-binding server for the user in the IDENTITY extra, or for the stored current
     * user when the extra is missing (a token refresh).
     */
    @Override
    protected void onHandleWork(Intent intent) {
        String identity = intent.getStringExtra("IDENTITY");
        if (identity == null) identity = PrefsStore.instance.preferences.getString("CURRENT_USER_ID", null);
        try {
            String token = intent.getStringExtra("TOKEN");
            if (token == null) token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            BindingClient.bindingService.registerBinding(new Binding(identity, null, token, "fcm")).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
