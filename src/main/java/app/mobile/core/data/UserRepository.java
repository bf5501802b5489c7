package app.mobile.core.data;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.model.api.response.UnReadStatusResponse;
import com.obvefen.chickensaladchick.model.others.User;

import app.cache.legacy.CacheStub;
import app.cache.prefs.PrefsStore;
import app.network.ApiClient;

import io.reactivex.Single;

/**
 * The signed-in session: the user id, auth token, points and flags kept in PrefsStore, and the
 * ApiClient every view model sends its requests with.
 */
public class UserRepository {
    private static final String PREF_CURRENT_USER_ID = "CURRENT_USER_ID";
    private static final String PREF_CURRENT_USER = "PREF_CURRENT_USER";
    private static final String PREF_AUTH_TOKEN = "PREF_AUTH_TOKEN";
    private static final String PREF_TOKEN_EXPIRE_TIME = "PREF_TOKEN_EXPIRE_TIME";
    private static final String PREF_IS_AUTHENTICATED = "PREF_IS_AUTHENTICATED";
    private static final String PREF_USER_POINTS = "PREF_USER_POINTS";
    private static final String PREF_PROFILE_COMPLETE = "PREF_PROFILE_COMPLETE";

    public final ApiClient api;
    public final CacheStub localStore;
    public final PrefsStore prefsStore;

    private UserRepository(UserRepositoryBuilder builder) {
        this.api = builder.api;
        this.localStore = builder.localStore;
        this.prefsStore = builder.preferences;
    }

    /**
     * Null until a login or sign-up stores the id; "guest" after the session is cleared.
     */
    public String getCurrentUserId() {
        return prefsStore.preferences.getString(PREF_CURRENT_USER_ID, null);
    }

    public void saveCurrentUserId(String userId) {
        prefsStore.preferences.edit().putString(PREF_CURRENT_USER_ID, userId).apply();
    }

    /**
     * Stored as PREF_AUTH_TOKEN, which AuthManager.getAuthHeader sends as the bearer token.
     */
    public void saveAuthToken(String authToken) {
        prefsStore.preferences.edit().putString(PREF_AUTH_TOKEN, authToken).apply();
    }

    /**
     * Takes the token's expiry in seconds and stores it in milliseconds, the unit AuthInterceptor
     * compares with the clock.
     */
    public void saveTokenExpireTime(long expirationTimestamp) {
        prefsStore.preferences.edit().putLong(PREF_TOKEN_EXPIRE_TIME, expirationTimestamp * 1000L).apply();
    }

    public boolean isAuthenticated() {
        return prefsStore.preferences.getBoolean(PREF_IS_AUTHENTICATED, false);
    }

    public void setAuthenticated(boolean authenticated) {
        prefsStore.preferences.edit().putBoolean(PREF_IS_AUTHENTICATED, authenticated).apply();
    }

    /**
     * The balance RewardsViewModel.getPoints reads back.
     */
    public void setPoints(int points) {
        prefsStore.preferences.edit().putInt(PREF_USER_POINTS, points).apply();
    }

    /**
     * Stored as JSON under the key PrefsStore.getCurrentUser reads.
     */
    public void saveCurrentUser(User user) {
        prefsStore.putString(PREF_CURRENT_USER, ApiClient.gson.toJson(user));
    }

    public void setUserProfileComplete() {
        prefsStore.preferences.edit().putBoolean(PREF_PROFILE_COMPLETE, true).apply();
    }

    /**
     * Asks the server whether the current user has unread messages; UnreadStatusSaver stores the
     * answer before subscribers see it.
     */
    public Single<UnReadStatusResponse> fetchUnreadStatus() {
        return api.apiService.getUnreadStatus(getCurrentUserId())
                .singleOrError()
                .doOnSuccess(new UnreadStatusSaver(this));
    }

    /**
     * Sends the verification e-mail to the signed-in Firebase user.
     */
    public Task<Void> sendVerificationEmail() {
        return FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
    }

    /**
     * Collects the parts of a repository; CSCApplication fills the fields and calls build.
     */
    public static class UserRepositoryBuilder {
        public Context context;
        public ApiClient api;
        public CacheStub localStore;
        public PrefsStore preferences;

        public UserRepositoryBuilder(Context context) {
            this.context = context;
        }

        public UserRepository build() {
            return new UserRepository(this);
        }
    }
}
