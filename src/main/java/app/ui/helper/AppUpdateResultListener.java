package app.ui.helper;

import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.others.UpdateInfo;

import e.e.a.e.a.h.o;

public final class AppUpdateResultListener {

    public final RemoteConfigManager updateManager;
    public final UpdateInfo updateInfo;

    public AppUpdateResultListener(RemoteConfigManager updateManager, UpdateInfo updateInfo) {
        this.updateManager = updateManager;
        this.updateInfo = updateInfo;
    }

    /**
     * Picks the immediate or flexible update flow from the reported availability and the remote
     * info.
     */
    public final void handleUpdateResult(o result) {
        try {
            CSCApplication.instance.getApplicationContext();
            if (result.e() && result.d() != null) {
                e.e.a.e.a.a.a appUpdateInfo = (e.e.a.e.a.a.a) result.d();
                int availability = appUpdateInfo.o();
                // For availability 3, immediate is used whenever c(1) is allowed, whatever the
                // remote info says.
                if (availability == 3) {
                    if (appUpdateInfo.b(e.e.a.e.a.a.c_2.c(1)) != null) {
                        updateManager.startImmediateUpdate(appUpdateInfo);
                    } else {
                        updateManager.startFlexibleUpdate(appUpdateInfo);
                    }
                } else if (appUpdateInfo.o() == 2) {
                    // For availability 2, the mandatory flag in the remote info picks immediate
                    // over flexible.
                    if (!updateInfo.isMandatoryUpdate()) {
                        updateManager.startFlexibleUpdate(appUpdateInfo);
                    } else {
                        updateManager.startImmediateUpdate(appUpdateInfo);
                    }
                }
                // Status 11 is posted only when c(0) is allowed; this check runs after the flow
                // choice above.
                if (appUpdateInfo.l() == 11 && appUpdateInfo.b(e.e.a.e.a.a.c_2.c(0)) != null) {
                    updateManager.installStatus.j(11);
                }
            } else {
                // The message is built but never used, so failures here are silent.
                String message = "success status:" + result.e() + ", result :" + result.d();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
