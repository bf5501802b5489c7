// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here):
// there is no config server, so what fetchAndActivate makes active is the defaults file. Not the real SDK.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Serves the app's remote-config values: the defaults read from its XML resource. */
public class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> active = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    // Stored but never read, so fetchAndActivate is never throttled, unlike Remote Config, which
    // limits fetches to this interval.
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** Reads a defaults file of the form {@code <defaultsMap><entry><key/><value/></entry></defaultsMap>}. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    try (XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = xml.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
        if (event == XmlResourceParser.START_TAG) {
          tag = xml.getName();
        } else if (event == XmlResourceParser.TEXT) {
          if ("key".equals(tag)) {
            key = xml.getText();
          } else if ("value".equals(tag)) {
            value = xml.getText();
          }
        } else if (event == XmlResourceParser.END_TAG) {
          if ("entry".equals(xml.getName()) && key != null) {
            defaults.put(key, value != null ? value : "");
            key = null;
            value = null;
          }
          tag = null;
        }
      }
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  /** Activates what there is to fetch, the defaults; true when that changed the active values. */
  public Task<Boolean> fetchAndActivate() {
    boolean changed = !active.equals(defaults);
    active.clear();
    active.putAll(defaults);
    return Tasks.forResult(changed);
  }

  public String getString(String key) {
    String value = active.get(key);
    if (value == null) {
      value = defaults.get(key);
    }
    return value != null ? value : "";
  }
}
