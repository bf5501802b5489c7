/*
 * Reacts to Play install-state updates for RemoteConfigManager's update. It mirrors each status
 * into statusLiveData, shows download progress in an ongoing notification, and releases the
 * manager on the statuses that end the flow. Status 2 updates the progress notification and posts
 * nothing. Status 11 cancels the notification before posting. Statuses 4, 5 and 6, and any
 * unlisted value, release the manager; all of these except 4 also cancel the notification.
 * Statuses 1 and 3 only post.
 */
package app.ui.helper;

import android.content.Context;

import com.cardeeo.chickensaladchick.R;
import com.google.android.play.core.install.InstallState;
import com.obvefen.chickensaladchick.CSCApplication;

import androidx.core.app.NotificationCompat;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final RemoteConfigManager updateManager;

    public InstallStateListener(RemoteConfigManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        RemoteConfigManager manager = updateManager;
        int status = state.installStatus();
        if (status != 11) {
            switch (status) {
                case 1:
                    manager.statusLiveData.setValue(state.installStatus());
                    break;
                case 2:
                    {
                        long downloaded = state.bytesDownloaded();
                        long total = state.totalBytesToDownload();
                        // NotificationHelper.instance must already exist, since getInstance is not
                        // called here; a null helper throws.
                        NotificationHelper helper = NotificationHelper.instance;
                        // Both byte counts are divided by 100 to fit an int progress bar. Example:
                        // 52,430,000 of 104,860,000 bytes gives progress 524,300 of a maximum of
                        // 1,048,600, which is half full.
                        long divisor = 100;
                        int max = (int) (total / divisor);
                        int progress = (int) (downloaded / divisor);
                        // With no manager nothing is drawn, but the enabled flag below is still
                        // cleared.
                        if (helper.notificationManager != null) {
                            // The builder is created once and kept on the helper, so later updates
                            // only change the progress. Its channel id matches the one that
                            // NotificationHelper.createChannel registers.
                            if (helper.notificationBuilder == null) {
                                Context context = CSCApplication.instance;
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "App Channel");
                                builder.setSmallIcon(R.drawable.launcher);
                                builder.setContentTitle(context.getString(R.string.updating));
                                builder.setContentText(context.getString(R.string.download_in_progress));
                                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                                builder.setContentIntent(null);
                                // The notification is ongoing and is not cancelled by a tap.
                                builder.setOngoing(true);
                                builder.setAutoCancel(false);
                                helper.notificationBuilder = builder;
                                builder.setColor(CSCApplication.instance.getResources().getColor(R.color.colorNotification));
                            }
                            NotificationCompat.Builder builder = helper.notificationBuilder;
                            builder.setProgress(max, progress, false);
                            // Reusing this id replaces the previous progress notification, and it
                            // is the id that cancelNotification removes.
                            helper.notificationManager.notify(5435643, builder.build());
                        }
                        // Cleared on the first progress update; nothing here sets it back.
                        if (manager.enabled) {
                            manager.enabled = false;
                        }
                        break;
                    }
                case 3:
                    manager.statusLiveData.setValue(state.installStatus());
                    break;
                case 4:
                    manager.statusLiveData.setValue(state.installStatus());
                    manager.release();
                    break;
                case 5:
                    manager.statusLiveData.setValue(state.installStatus());
                    manager.release();
                    NotificationHelper.instance.cancelNotification();
                    break;
                case 6:
                    manager.statusLiveData.setValue(state.installStatus());
                    manager.release();
                    NotificationHelper.instance.cancelNotification();
                    break;
                default:
                    manager.statusLiveData.setValue(state.installStatus());
                    manager.release();
                    NotificationHelper.instance.cancelNotification();
                    break;
            }
        } else {
            NotificationHelper.instance.cancelNotification();
            manager.statusLiveData.setValue(state.installStatus());
        }
    }
}
