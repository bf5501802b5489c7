package com.obvefen.chickensaladchick.pushnotification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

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
}
