/*
 * Keeps one shared object that owns a Play in-app update manager and the Firebase Remote Config
 * client. The constructor sets a zero minimum fetch interval so fetches are not held back by the
 * age of cached values. It also loads in-app defaults from an XML resource, and neither
 * asynchronous call is awaited. Before starting an update flow, callers set session to the
 * activity receiving the result and updateRequestCode to the code it expects. release unregisters
 * the install listener and drops that activity.
 */
package app.ui.helper;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cardeeo.chickensaladchick.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.common.ui.BaseActivity;

public class RemoteConfigManager {

    public static RemoteConfigManager instance;
    public AppUpdateManager appUpdateManager;
    public InstallStateListener listener = new InstallStateListener(this);

    public boolean enabled = true;

    public BaseActivity session;
    public int updateRequestCode;

    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();


    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager(Application application) {
        Context context = application;

        appUpdateManager = AppUpdateManagerFactory.create(context);

        // Initialize FirebaseRemoteConfig
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Apply config settings with a minimum fetch interval of 0
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        remoteConfig.setConfigSettingsAsync(settings);

        // Read the default values from the XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * Builds the shared instance on first use.
     */
    public static RemoteConfigManager getInstance(Application application) {
        // Once set, later calls return the first instance and ignore the application passed in.
        if (instance == null) {
            instance = new RemoteConfigManager(application);
        }
        return instance;
    }

    /**
     * Exceptions from registering or launching are printed and swallowed, so the caller gets no
     * failure signal; session must already hold the activity.
     */
    public final void startFlexibleUpdate(AppUpdateInfo updateInfo) {
        try {
            appUpdateManager.registerListener(this.listener);
            // The install state listener is registered before the call with mode 0 and removed
            // after the call with mode 1, in reverse order in startImmediateUpdate.
            appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, session, updateRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the immediate flow, then unregisters the install listener; if launching throws, the
     * unregister step is skipped.
     */
    public final void startImmediateUpdate(AppUpdateInfo updateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, session, updateRequestCode);
            appUpdateManager.unregisterListener(this.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * session is cleared only when both the update manager and the listener are non-null.
     */
    public void release() {
        try {
            if (appUpdateManager != null && listener != null) {
                appUpdateManager.unregisterListener(listener);
                session = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
