/*
 * Wraps one named SharedPreferences file as a process-wide store. getInstance opens it once, and
 * later calls return that same object whatever name they pass. It reads and writes strings by key
 * and keeps an unread-message count. It also decodes the current user from JSON stored under a
 * fixed key, using the Gson instance that ApiClient builds.
 */
package app.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.ApiClient;

import com.obvefen.chickensaladchick.model.others.User;

import java.lang.reflect.Type;

public class PrefsStore {
    private static final String PREF_CURRENT_USER = "PREF_CURRENT_USER";
    private static final String PREF_MSG_UNREAD_COUNT = "PREF_MSG_UNREAD_COUNT";
    public static PrefsStore instance;
    public final SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        this.preferences = context.getSharedPreferences(name, 0);
    }

    /**
     * Opens the named file on first use and keeps the store in instance.
     */
    public static PrefsStore getInstance(Context context, String name) {
        if (instance == null) instance = new PrefsStore(context, name);
        return instance;
    }

    public boolean hasUnreadMessages() {
        int unReadMessagesCount = preferences.getInt(PREF_MSG_UNREAD_COUNT, 0);
        // A count that was never stored reads as 0, so it reports no unread messages.
        return unReadMessagesCount > 0;
    }

    public User getCurrentUser() {
        try {
            Type type = new UserTypeToken(this).getType();
            // A missing key gives null JSON, which Gson turns into a null User. ApiClient.gson is
            // set only in ApiClient.buildRetrofit; until that runs, this call throws and the catch
            // returns null.
            String json = preferences.getString(PREF_CURRENT_USER, null);
            return ApiClient.gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing key returns defaultValue.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply queues the disk write and returns without waiting for it.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void setUnreadCount(int unReadMessagesCount) {
        preferences.edit().putInt(PREF_MSG_UNREAD_COUNT, unReadMessagesCount).apply();
    }
}
