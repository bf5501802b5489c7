/*
 * Tracks whether the app has a signed-in, non-anonymous user and exposes that, plus email
 * verification and an unread badge, as LiveData backed by a UserRepository. The constructor sets
 * the first login state from the current Firebase user and any Google or Facebook session.
 * clearSession and signOut fall back to an anonymous Firebase session. The three listener fields
 * chain the follow-up work: after clearSession's anonymous sign-in, sessionListener calls
 * refreshToken, and tokenListener stores that task's ID token and expiry. loadVerificationState
 * reloads the user and lets statusListener post the result. The listeners read firebaseAuth,
 * appStorage and verificationState directly, so those fields must be set before any listener
 * fires.
 */
package app.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.obvefen.chickensaladchick.CSCApplication;

import app.data.event.UnreadCountEvent;
import app.mobile.core.data.UserRepository;

import java.util.Objects;

public class AuthManager {
    /**
     * Set by the first getInstance call and reused after that.
     */
    public static AuthManager instance;
    /**
     * Posted to whenever the stored unread message count changes, so badges can refresh.
     */
    public static MutableLiveData<UnreadCountEvent> unreadMessages = new MutableLiveData<>();
    public UserRepository appStorage;
    public GoogleSignInOptions signInOptions;
    public GoogleSignInClient googleClient;
    public FirebaseAuth firebaseAuth;
    public LiveData<Boolean> loggedInState;
    public MutableLiveData<Boolean> loggedInMutable;
    public LiveData<Boolean> verifiedState;
    /**
     * verificationState is left null until loadVerificationState creates it, so listeners that post to
     * it before then would fail.
     */
    public MutableLiveData<Boolean> verifiedMutable, verificationState;
    public MutableLiveData<Boolean> unreadBadgeState;

    /**
     * Each listener keeps a reference to this manager. They are built during field initialization,
     * before the constructor body runs, but they only read its fields later, when their tasks
     * complete.
     */
    public OnCompleteListener<Object> sessionListener = new SessionRefreshListener(this);
    public OnCompleteListener<GetTokenResult> tokenListener = new TokenSaver(this);
    public OnCompleteListener<Void> statusListener = new AuthStatusListener(this);

    public AuthManager(UserRepository appStorage) {
        this.appStorage = appStorage;
        loggedInMutable = new MutableLiveData<>();
        loggedInState = loggedInMutable;
        verifiedMutable = new MutableLiveData<>();
        verifiedState = verifiedMutable;
        unreadBadgeState = new MutableLiveData<>();

        firebaseAuth = FirebaseAuth.getInstance();
        // True for a current user with a verified email, or otherwise when Google or Facebook
        // still holds a session (see hasActiveSession). For example, an unverified email user with
        // no Google or Facebook session counts as logged out.
        boolean sessionAvailable = (firebaseAuth.getCurrentUser() != null && firebaseAuth.getCurrentUser().isEmailVerified()) || hasActiveSession();
        // An anonymous user, or one with no stored user id, is treated as logged out.
        boolean isUser = firebaseAuth.getCurrentUser() != null ? !firebaseAuth.getCurrentUser().isAnonymous() && sessionAvailable
                && appStorage.getCurrentUserId() != null : false;
        // LiveData.setValue must run on the main thread, so the manager must be built there. The
        // stored flag is kept equal to the LiveData value.
        loggedInMutable.setValue(isUser);
        this.appStorage.setAuthenticated(isUser);
        // verifiedState starts true whatever the user. loadVerificationState reports through the
        // separate verificationState instead.
        verifiedMutable.setValue(true);
    }

    /**
     * Creates the one shared manager over the repository and keeps it in instance.
     */
    public static AuthManager getInstance(UserRepository appStorage) {
        // Later calls return the first manager and ignore the repository they pass.
        if (instance == null) instance = new AuthManager(appStorage);
        return instance;
    }

    /**
     * Returns null when no Firebase user is signed in, so callers must check for null.
     * tokenListener is attached on the main thread only when saveToken is true.
     */
    public Task<GetTokenResult> refreshToken(boolean forceRefresh, OnCompleteListener<GetTokenResult> listener, boolean saveToken) {
        if (firebaseAuth.getCurrentUser() == null) return null;
        Task<GetTokenResult> task = firebaseAuth.getCurrentUser()
                .getIdToken(forceRefresh);
        if (saveToken) task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, tokenListener);
        return task;
    }

    /**
     * Creates verificationState on the first call and returns that same object on every call. With
     * no user it posts false at once; otherwise the value arrives after the reload finishes.
     */
    public MutableLiveData<Boolean> loadVerificationState() {
        if (verificationState == null) {
            verificationState = new MutableLiveData<>();
        }
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user == null) verificationState.setValue(false);
        else {
            // The result reaches verificationState through statusListener, not through the return
            // value.
            Task<Void> task = user.reload();
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, statusListener);
        }
        return verificationState;
    }

    public String getAuthHeader() {
        // With no stored token the result is "Bearer null", because Java string concatenation
        // turns a null into the text null.
        return "Bearer " + appStorage.prefsStore.preferences.getString("PREF_AUTH_TOKEN", null);
    }

    public FirebaseAuth getFirebaseAuth() {
        // Fetches the Firebase instance again if the field was cleared.
        if (firebaseAuth == null) firebaseAuth = FirebaseAuth.getInstance();
        return firebaseAuth;
    }

    /**
     * Returns null until the application instance exists. The options, which request an ID token
     * for the server client id and the email address, are built once. The client is built once and
     * cached.
     */
    public GoogleSignInClient getSignInClient() {
        CSCApplication app = CSCApplication.instance;
        if (app == null) return null;
        if (signInOptions == null) {
            String gClientId = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com";
            signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(gClientId)
                    .requestEmail()
                    .build();
        }

        if (googleClient == null) {
            Objects.requireNonNull(signInOptions, "null reference");
            googleClient = GoogleSignIn.getClient(app, signInOptions);
        }
        return googleClient;
    }

    public boolean isSignedIn() {
        // Falls back to the application's sessionConfig when no repository was supplied.
        if (appStorage == null) appStorage = CSCApplication.instance.sessionConfig;
        return appStorage.isAuthenticated();
    }

    public Task<Object> clearSession(OnCompleteListener<Object> postListner, boolean shouldReceive) {
        // Clears every preference in this store, including the auth token that getAuthHeader
        // reads, so headers built afterwards say "Bearer null".
        appStorage.prefsStore.preferences.edit().clear().apply();
        loggedInMutable.setValue(false);
        appStorage.setAuthenticated(false);
        appStorage.saveCurrentUserId("guest");

        // An anonymous user already signed in is kept; otherwise a new anonymous session starts.
        Task task = firebaseAuth.signInAnonymously();
        // With shouldReceive set, a successful anonymous sign-in goes on to fetch and save the new
        // session's ID token through sessionListener.
        if (shouldReceive) {
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, sessionListener);
        }
        if (postListner != null) {
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, postListner);
        }
        return task;
    }

    public boolean hasActiveSession() {
        // CSCApplication.instance must already be set, since it is passed to the Google lookup.
        return GoogleSignIn.getLastSignedInAccount(CSCApplication.instance) != null
                || AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Signs out of Google and Facebook only where each has a session, then signs out of Firebase,
     * then lets clearSession start an anonymous session and save its token.
     */
    public void signOut() {
        if (GoogleSignIn.getLastSignedInAccount(CSCApplication.instance) != null) {
            GoogleSignInClient client = getSignInClient();
            if (client != null) client.signOut();
        }
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        // The old Firebase user is signed out before clearSession signs in anonymously.
        firebaseAuth.signOut();
        clearSession(null, true);
    }

    public void setUnreadBadge(boolean hasUnread) {
        // Only unreadBadgeState changes here; loggedInState and stored authentication stay as they
        // are.
        unreadBadgeState.setValue(hasUnread);
    }

}
