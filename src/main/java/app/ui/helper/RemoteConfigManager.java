package app.ui.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.cardeeo.chickensaladchick.R;

import d.q.o;

import app.common.ui.BaseActivity;

import e.e.a.e.a.a.w;
import e.e.b.t.k_2;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sets up the app update manager and remote config, and loads the defaults from an XML resource.
 */
public class RemoteConfigManager {

    public static RemoteConfigManager instance;
    public e.e.a.e.a.a.b appUpdateManager;
    public InstallStateListener listener = new InstallStateListener(this);

    public boolean enabled = true;

    public BaseActivity session;
    public int retryCount;

    public o<Integer> statusLiveData = new o<>();


    public e.e.b.t.g_2 remoteConfig;

    public RemoteConfigManager(Application application) {
        Context context = application;

        // Create the shared update component once, then take its update manager
        w component;
        // Locking on the component class means that when two instances are built at once, only one
        // creates the shared component.
        synchronized (e.e.a.d.a.class) {
            if (e.e.a.d.a.a_4 == null) {
                Context applicationContext = application.getApplicationContext();
                // Falls back to the passed application when it reports no application context.
                e.e.a.e.a.a.h_2 module = new e.e.a.e.a.a.h_2(applicationContext != null ? applicationContext : context);
                e.e.a.d.a.g(module, e.e.a.e.a.a.h_2.class);
                e.e.a.d.a.a_4 = new w(module);
            }
            component = e.e.a.d.a.a_4;
        }
        appUpdateManager = component.f.a();

        // Initialize FirebaseRemoteConfig
        e.e.b.c_2 firebaseApp = e.e.b.c_2.c();
        firebaseApp.a();
        remoteConfig = firebaseApp.d.a(k_2.class).c();

        // Apply config settings with the builder's field a set to 0
        e.e.b.t.h_2.b settingsBuilder = new e.e.b.t.h_2.b();
        // Field a of the settings builder is set to zero.
        settingsBuilder.a = 0L;
        e.e.b.t.h_2 settings = new e.e.b.t.h_2(settingsBuilder, null);
        // The settings are applied through task executor remoteConfig.c, not on the caller's
        // thread.
        e.e.a.c.d.j_2.c(remoteConfig.c, new e.e.b.t.f_2(remoteConfig, settings));

        // Read the default values from the XML resource
        HashMap<String, String> defValues = new HashMap<>();
        Context configContext = remoteConfig.a;
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Event types: 1 end of document, 2 start tag, 3 end tag, 4 text
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tag = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defValues.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag at every end tag keeps whitespace text between elements
                        // from being read as a key or value.
                        tag = null;
                    } else if (eventType == 4 && tag != null) {
                        if (tag.equals("key")) {
                            key = xml.getText();
                        } else if (tag.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }

        e.e.b.t.m.f_2 defaults;
        try {
            e.e.b.t.m.f_2.b builder = e.e.b.t.m.f_2.b();
            builder.a = new JSONObject(defValues);
            defaults = builder.a();
        } catch (JSONException ex) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
            // If the defaults cannot be turned into JSON, the constructor returns early and no
            // defaults are applied.
            e.e.a.c.d.j_2.G(null);
            return;
        }
        remoteConfig.f.c(defaults).p(e.e.b.t.a.a);
    }

    public final void registerListener(e.e.a.e.a.a.a listener) {
        try {
            appUpdateManager.d(this.listener);
            // The install state listener is registered before the call with mode 0 and removed
            // after the call with mode 1, in reverse order in unregisterListener.
            appUpdateManager.e(listener, 0, session, retryCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void unregisterListener(e.e.a.e.a.a.a listener) {
        try {
            appUpdateManager.e(listener, 1, session, retryCount);
            appUpdateManager.a(this.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        try {
            if (appUpdateManager != null && listener != null) {
                appUpdateManager.a(listener);
                // The session is cleared only when both the manager and the listener are present.
                session = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
