package app.ui.helper;

import android.util.Log;

import com.obvefen.chickensaladchick.model.others.UpdateInfo;

import app.network.ApiClient;

import e.e.a.c.o.c_2;
import e.e.a.c.o.g_2;
import e.e.a.e.a.h.o;
import e.e.b.t.m.l_2;
import e.e.c.k_2;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RemoteConfigListener implements c_2 {

    public final RemoteConfigManager updateManager;

    public RemoteConfigListener(RemoteConfigManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void a(g_2 task) {
        // Nothing happens when the fetch fails; the update check is skipped.
        if (task.o()) {
            try {
                k_2 gson = ApiClient.gson;
                l_2 handler = updateManager.remoteConfig.h;
                // Looks up the key in the first source, then the second; when both miss, it logs a
                // warning and uses an empty string.
                String value = l_2.a(handler.a, "update_info_android");
                if (value == null) {
                    value = l_2.a(handler.b, "update_info_android");
                    if (value == null) {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                                "update_info_android"));
                        value = "";
                    }
                }
                // An empty or unparseable value may give null or throw; both end with no update
                // check.
                UpdateInfo info = gson.c(value, UpdateInfo.class);
                if (info != null) {
                    // This call has no effect, since the string it returns is discarded.
                    info.toString();
                    e.e.a.e.a.a.b appUpdateManager = updateManager.appUpdateManager;
                    // Without an update manager the parsed info is dropped.
                    if (appUpdateManager != null) {
                        o updateInfoTask = appUpdateManager.c();
                        AppUpdateResultListener listener = new AppUpdateResultListener(updateManager, info);
                        Objects.requireNonNull(updateInfoTask);
                        Executor executor = e.e.a.e.a.h.c_2.a;
                        // The listener must be registered before c() runs so the completion result
                        // reaches it.
                        updateInfoTask.b.a(new e.e.a.e.a.h.e_2<>(executor, listener));
                        updateInfoTask.c();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
