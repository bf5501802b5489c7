package app.ui.helper;

import android.content.Context;

import com.cardeeo.chickensaladchick.R;
import com.google.android.play.core.install.InstallState;
import com.obvefen.chickensaladchick.CSCApplication;

import d.i.b.m_2;

/**
 * Maps install state codes to the observable status, the progress notification and listener
 * cleanup.
 */
public final class InstallStateListener implements e.e.a.e.a.f.a {

    public final RemoteConfigManager updateManager;

    public InstallStateListener(RemoteConfigManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void a(Object stateObject) {
        RemoteConfigManager manager = updateManager;
        InstallState state = (InstallState) stateObject;
        int status = state.c();
        // Status 11 only clears the notification and posts the status, with no unregistering.
        if (status != 11) {
            switch (status) {
                case 1:
                    manager.installStatus.j(state.c());
                    break;
                case 2:
                    {
                        long downloaded = state.a();
                        long total = state.e();
                        NotificationHelper helper = NotificationHelper.instance;
                        // Both byte counts are divided by 100 so they fit the int progress fields;
                        // for example, 5,000,000 of 20,000,000 bytes gives 50,000 of 200,000.
                        long divisor = 100;
                        int max = (int) (total / divisor);
                        int progress = (int) (downloaded / divisor);
                        // Without a notification manager no progress is shown, but the pending
                        // flag is still cleared.
                        if (helper.notificationManager != null) {
                            // The builder is created once and reused, so later updates change only
                            // the progress values.
                            if (helper.notificationBuilder == null) {
                                Context context = CSCApplication.instance;
                                m_2 builder = new m_2(context, "App Channel");
                                builder.u.icon = R.drawable.launcher;
                                builder.d(context.getString(R.string.updating));
                                builder.c(context.getString(R.string.download_in_progress));
                                builder.i = 0;
                                builder.f = null;
                                // Flag 2 is set and flag 16 is cleared on the builder.
                                builder.e(2, true);
                                builder.e(16, false);
                                helper.notificationBuilder = builder;
                                builder.q = CSCApplication.instance.getResources().getColor(R.color.colorNotification);
                            }
                            m_2 builder = helper.notificationBuilder;
                            builder.l = max;
                            builder.m = progress;
                            builder.n = false;
                            // Uses the same ID as cancelNotification, so the later cancel removes
                            // this notification.
                            helper.notificationManager.a(5435643, builder.a());
                        }
                        if (manager.downloadPending) {
                            manager.downloadPending = false;
                        }
                        break;
                    }
                case 3:
                    manager.installStatus.j(state.c());
                    break;
                case 4:
                    manager.installStatus.j(state.c());
                    // Status 4, 5, 6 and any unlisted code unregister the listener, so no more
                    // updates arrive.
                    manager.unregisterListener();
                    break;
                case 5:
                    manager.installStatus.j(state.c());
                    manager.unregisterListener();
                    // Status 5, 6 and any unlisted code also remove the progress notification;
                    // status 4 does not.
                    NotificationHelper.instance.cancelNotification();
                    break;
                case 6:
                    manager.installStatus.j(state.c());
                    manager.unregisterListener();
                    NotificationHelper.instance.cancelNotification();
                    break;
                default:
                    manager.installStatus.j(state.c());
                    manager.unregisterListener();
                    NotificationHelper.instance.cancelNotification();
                    break;
            }
        } else {
            NotificationHelper.instance.cancelNotification();
            manager.installStatus.j(state.c());
        }
    }
}
