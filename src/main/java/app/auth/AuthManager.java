package app.auth;

import android.accounts.Account;

import androidx.lifecycle.LiveData;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.CSCApplication;

import app.mobile.core.data.UserRepository;

import d.q.o;

import e.e.a.c.d.j_2;
import e.e.a.c.o.c_2;
import e.e.a.c.o.e0;
import e.e.a.c.o.i_2;
import e.e.b.h.f_2;
import e.e.b.h.g_2;
import e.e.b.h.s.a.h_2;
import e.e.b.h.s.a.l0;
import e.e.b.h.s.a.q1;
import e.e.b.h.s.a.s0;
import e.e.b.h.t.d0;
import e.e.b.h.t.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the auth state as observable values; the public read-only views share their objects with
 * the mutable fields.
 */
public class AuthManager {
    public static AuthManager instance;
    public UserRepository appStorage;
    public GoogleSignInOptions signInOptions;
    public e.e.a.c.b.a.d.a googleClient;
    public FirebaseAuth firebaseAuth;
    public LiveData<Boolean> loggedInState;
    public o<Boolean> loggedInMutable;
    public LiveData<Boolean> verifiedState;
    /**
     * loadingState is left null until loadVerificationState creates it, so listeners that post to
     * it before then would fail.
     */
    public o<Boolean> verifiedMutable, loadingState;
    public o<Boolean> signedOutState;

    public c_2<Object> sessionListener = new SessionRefreshListener(this);
    public c_2<g_2> tokenListener = new TokenSaver(this);
    public c_2<Void> statusListener = new AuthStatusListener(this);

    public AuthManager(UserRepository appStorage) {
        this.appStorage = appStorage;
        loggedInMutable = new o<>();
        loggedInState = loggedInMutable;
        verifiedMutable = new o<>();
        verifiedState = verifiedMutable;
        signedOutState = new o<>();

        firebaseAuth = FirebaseAuth.getInstance();
        // A session counts as present from either the signed-in user's flag or a Google or
        // Facebook login.
        boolean sessionAvailable = (firebaseAuth.f != null && ((d0) firebaseAuth.f).c.h) || hasActiveSession();
        // A user flagged by E0, or one with no stored user id, is treated as logged out.
        boolean isUser = firebaseAuth.f != null ? !firebaseAuth.f.E0() && sessionAvailable
                && appStorage.getCurrentUserId() != null : false;
        loggedInMutable.j(isUser);
        this.appStorage.setAuthenticated(isUser);
        // Verification is set true on start without checking the server.
        verifiedMutable.j(true);
    }

    public e.e.a.c.o.g_2<g_2> refreshToken(boolean forceRefresh, c_2<g_2> listener, boolean saveToken) {
        // Returns null with no current user, so callers must check before attaching listeners.
        if (firebaseAuth.f == null) return null;
        e.e.a.c.o.g_2<g_2> task = FirebaseAuth.getInstance(firebaseAuth.f.K0())
                .d(firebaseAuth.f, forceRefresh);
        // With saveToken true, TokenSaver stores the token once the task succeeds.
        if (saveToken) ((e0) task).c(i_2.a, tokenListener);
        return task;
    }

    public o<Boolean> loadVerificationState() {
        // Created lazily once and reused, so every call returns the same observable.
        if (loadingState == null) {
            loadingState = new o<>();
        }
        f_2 user = firebaseAuth.f;
        // With no user, the result is false at once and no request is sent.
        if (user == null) loadingState.j(false);
        else {
            FirebaseAuth instance = FirebaseAuth.getInstance(user.K0());
            FirebaseAuth.d_2 callback = instance.new d_2();
            e.e.b.h.s.a.g_2 authApi = instance.e_4;
            e.e.b.c_2 app = instance.a_4;
            Objects.requireNonNull(authApi);
            q1 request = new l0();
            request.c(app);
            request.d(user);
            request.f(callback);
            request.e(callback);
            // The result reaches loadingState through statusListener, not through the return
            // value.
            e.e.a.c.o.g_2 task = authApi.b(request).h(new h_2(authApi, request));
            ((e0) task).c(i_2.a, statusListener);
        }
        return loadingState;
    }

    public String getAuthHeader() {
        // A missing token gives the literal header "Bearer null" rather than failing.
        return "Bearer " + appStorage.preferenceService.preferences.getString("PREF_AUTH_TOKEN", null);
    }

    public FirebaseAuth getFirebaseAuth() {
        if (firebaseAuth == null) firebaseAuth = FirebaseAuth.getInstance();
        return firebaseAuth;
    }

    public e.e.a.c.b.a.d.a getSignInClient() {
        CSCApplication app = CSCApplication.instance;
        if (app == null) return null;
        // The options are built once and cached; later calls reuse them and the client.
        if (signInOptions == null) {
            GoogleSignInOptions gso = GoogleSignInOptions.q;
            new HashSet();
            new HashMap();
            Objects.requireNonNull(gso, "null reference");
            ArrayList scopes = gso.c;
            String serverClientId = gso.h;
            Account account = gso.d;
            String hostedDomain = gso.i;
            Map extensionMap = GoogleSignInOptions.z0(gso.j);
            String logSessionId = gso.k;
            String gClientId = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com";
            j_2.i(gClientId);
            // Fails when the defaults already carry a different server client id.
            j_2.e(serverClientId == null || serverClientId.equals(gClientId), "two different server client ids provided");
            HashSet scopeSet = new HashSet(scopes);
            Scope score = GoogleSignInOptions.m;
            scopeSet.add(score);
            if (scopeSet.contains(GoogleSignInOptions.p)) {
                Scope scope = GoogleSignInOptions.o;
                // When scope p is present, scope o is removed so both are never requested
                // together.
                if (scopeSet.contains(scope)) scopeSet.remove(scope);
            }
            // Scope n is added unless an account is set and no scopes are listed.
            if (account == null || !scopeSet.isEmpty()) scopeSet.add(GoogleSignInOptions.n);
            ArrayList<Scope> list = new ArrayList<Scope>(scopeSet);
            signInOptions = new GoogleSignInOptions(3, list, account, true, gso.f, gso.g, gClientId, hostedDomain, extensionMap, logSessionId);
        }

        if (googleClient == null) {
            Objects.requireNonNull(signInOptions, "null reference");
            googleClient = new e.e.a.c.b.a.d.a(app, signInOptions);
        }
        return googleClient;
    }

    public boolean isSignedIn() {
        if (appStorage == null) appStorage = CSCApplication.instance.sessionConfig;
        return appStorage.isAuthenticated();
    }

    public e.e.a.c.o.g_2<Object> clearSession(c_2<Object> postListner, boolean shouldReceive) {
        // Clears every stored preference, including the auth token, before the state is reset.
        appStorage.preferenceService.preferences.edit().clear().apply();
        loggedInMutable.j(false);
        appStorage.setAuthenticated(false);
        // The user id becomes "guest" rather than null, so later checks see a non-null id.
        appStorage.saveCurrentUserId("guest");

        e.e.a.c.o.g_2 task;
        // A user flagged by E0 is handled locally; every other case sends a request to the auth
        // backend.
        if (firebaseAuth.f != null && firebaseAuth.f.E0()) {
            d0 user = (d0) firebaseAuth.f;
            user.k = false;
            task = j_2.G(new y(user));
        } else {
            e.e.b.h.s.a.g_2 authApi = firebaseAuth.e_4;
            String tenantId = firebaseAuth.h;
            Objects.requireNonNull(authApi);
            q1 request = new s0(tenantId);
            request.c(firebaseAuth.a_4);
            request.f(firebaseAuth.new c_2());
            task = authApi.d(request).h(new h_2(authApi, request));
        }
        // With shouldReceive true, a successful result also triggers a token refresh through
        // sessionListener.
        if (shouldReceive) {
            ((e0) task).c(i_2.a, sessionListener);
        }
        if (postListner != null) {
            ((e0) task).c(i_2.a, postListner);
        }
        return task;
    }

    public boolean hasActiveSession() {
        // True when either a Google account or a Facebook access token is present.
        return d.q.e0.a.m(CSCApplication.instance) != null
                || AccessToken.getCurrentAccessToken() != null;
    }

    public void signOut() {
        if (d.q.e0.a.m(CSCApplication.instance) != null) {
            e.e.a.c.b.a.d.a client = getSignInClient();
            if (client != null) client.d();
        }
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        // Third-party logouts run first, then the Firebase sign-out, then the local state is
        // cleared.
        firebaseAuth.c();
        clearSession(null, true);
    }

    public void setLoggedIn(boolean authenticated) {
        // Only signedOutState changes here; loggedInState and stored authentication stay as they
        // are.
        signedOutState.j(authenticated);
    }

}
