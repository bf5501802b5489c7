/*
 * Handles the completion of a remote config task. It reads the update_info_android value, parses
 * it into UpdateInfo with the shared ApiClient Gson, and asks the Play AppUpdateManager for update
 * info. The result, together with the parsed UpdateInfo, goes to an AppUpdateResultListener on the
 * main thread. A failed task does nothing; parse errors and other exceptions are printed and
 * dropped.
 */
package app.ui.helper;

import android.util.Log;

import com.obvefen.chickensaladchick.model.others.UpdateInfo;

import app.network.ApiClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RemoteConfigListener implements OnCompleteListener<Boolean> {

    public final RemoteConfigManager updateManager;

    public RemoteConfigListener(RemoteConfigManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            try {
                Gson gson = ApiClient.gson;
                // An empty string comes back when the key has neither a fetched nor a default
                // value.
                String value = updateManager.remoteConfig.getString("update_info_android");
                UpdateInfo info = gson.fromJson(value, UpdateInfo.class);
                // A null parse result stops the chain here, while malformed JSON throws into the
                // catch instead.
                if (info != null) {
                    info.toString();
                    AppUpdateManager appUpdateManager = updateManager.appUpdateManager;
                    // Without an AppUpdateManager the parsed info is dropped and no update flow
                    // can start.
                    if (appUpdateManager != null) {
                        com.google.android.play.core.tasks.Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
                        AppUpdateResultListener listener = new AppUpdateResultListener(updateManager, info);
                        Objects.requireNonNull(updateInfoTask);
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        updateInfoTask.addOnCompleteListener(executor, listener);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
