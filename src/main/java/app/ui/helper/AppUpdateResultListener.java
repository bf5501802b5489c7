/*
 * Chooses which Play in-app update flow to start once the update-info query issued by
 * RemoteConfigListener completes. It weighs the Play result against the remote UpdateInfo: an
 * available update uses the immediate flow only when the remote info marks it mandatory.
 * Separately, an update that is already downloaded is reported through the manager's
 * statusLiveData. Failed queries and exceptions end the call quietly, with no flow started.
 */
package app.ui.helper;

import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.others.UpdateInfo;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateResultListener implements OnCompleteListener<AppUpdateInfo> {

    public final RemoteConfigManager updateManager;
    public final UpdateInfo updateInfo;

    public AppUpdateResultListener(RemoteConfigManager updateManager, UpdateInfo updateInfo) {
        this.updateManager = updateManager;
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onComplete(Task<AppUpdateInfo> result) {
        try {
            // A null CSCApplication.instance throws here and lands in the catch, so no flow
            // starts.
            CSCApplication.instance.getApplicationContext();
            if (result.isSuccessful() && result.getResult() != null) {
                AppUpdateInfo appUpdateInfo = result.getResult();
                int availability = appUpdateInfo.updateAvailability();
                // For availability 3, immediate is used whenever type 1 is allowed, whatever the
                // remote info says.
                if (availability == 3) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        updateManager.startImmediateUpdate(appUpdateInfo);
                    } else {
                        updateManager.startFlexibleUpdate(appUpdateInfo);
                    }
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Example: an available update whose isMandatoryUpdate is false starts the
                    // flexible flow; when it is true, the immediate flow starts.
                    if (!updateInfo.isMandatoryUpdate()) {
                        updateManager.startFlexibleUpdate(appUpdateInfo);
                    } else {
                        updateManager.startImmediateUpdate(appUpdateInfo);
                    }
                }
                // Status 11 is posted only when type 0 is allowed; this check runs after the flow
                // choice above.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    // Starting a flow above and posting here can both happen in the same call.
                    updateManager.statusLiveData.setValue(InstallStatus.DOWNLOADED);
                }
            } else {
                String message = "success status:" + result.isSuccessful() + ", result :" + result.getResult();
            }
        } catch (Exception exception) {
            // Any exception, including one from the manager's flow calls, is only printed, so the
            // caller never sees the failure.
            exception.printStackTrace();
        }
    }
}
