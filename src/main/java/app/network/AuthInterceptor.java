/*
 * Adds an Authorization header to each outgoing request, except those whose full URL contains one
 * of the auth-free paths. First it reads the stored token expiry from PrefsStore. When that expiry
 * is at or before the current time, it refreshes the token through AuthManager under a class-wide
 * lock and saves the new token and expiry. The header value itself comes from
 * AuthManager.getAuthHeader. PrefsStore.instance and AuthManager.instance must already be set
 * before any authenticated request passes through.
 */
package app.network;

import app.auth.AuthManager;
import app.cache.prefs.PrefsStore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

public class AuthInterceptor implements Interceptor {

    /**
     * Matched with contains against the whole URL string, so any URL holding one of these
     * fragments anywhere skips auth.
     */
    public ArrayList<String> authFreePaths = new ArrayList<>();

    public AuthInterceptor() {
        authFreePaths.addAll(Arrays.asList(
                new String[]{"auth/login",
                        "auth/signup"}));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Thread.currentThread().getName();
        final Request request = chain.request();
        Request returnRequest = null;
        String requestPath = request.url().toString();
        boolean hasNoAuthHeader = false;
        for (String authFreePath : authFreePaths) {
            if (requestPath.contains(authFreePath)) {
                hasNoAuthHeader = true;
                break;
            }
        }
        if (!hasNoAuthHeader) {
            // A missing expiry reads as 0, which is always in the past, so the first authenticated
            // request triggers a refresh.
            long tokenExpire = PrefsStore.instance.preferences.getLong("PREF_TOKEN_EXPIRE_TIME", 0L);
            boolean needRefreshToken = tokenExpire <= System.currentTimeMillis();
            if (needRefreshToken) {
                // Lets only one thread refresh at a time. Tasks.await blocks the calling thread
                // until each Firebase task finishes.
                synchronized (AuthInterceptor.class) {
                    AuthManager authManager = AuthManager.instance;
                    try {
                        Task<GetTokenResult> fetchTask = authManager.refreshToken(true, null, false);
                        String newToken = Tasks.await(fetchTask).getToken();
                        authManager.appStorage.saveAuthToken(newToken);
                        authManager.appStorage.saveTokenExpireTime(fetchTask.getResult().getExpirationTimestamp());
                    } catch (ExecutionException ee) {
                        ee.printStackTrace();
                        boolean isInvalid = ee.getCause() != null && ee.getCause() instanceof Exception
                                && ((Exception) ee.getCause()) instanceof FirebaseAuthInvalidUserException;
                    } catch (NullPointerException nullPE) {
                        // Reached when the refresh throws NullPointerException. Unless the current
                        // user is anonymous, the session is cleared and a token is fetched with
                        // the first argument false, then saved as above.
                        try {
                            FirebaseUser currentUser = authManager.firebaseAuth.getCurrentUser();
                            if (currentUser == null || !currentUser.isAnonymous()) {
                                Tasks.await(authManager.clearSession(null, false));
                                Task<GetTokenResult> fetchTask = authManager.refreshToken(false, null, false);
                                String newToken = Tasks.await(fetchTask).getToken();
                                authManager.appStorage.saveAuthToken(newToken);
                                authManager.appStorage.saveTokenExpireTime(fetchTask.getResult().getExpirationTimestamp());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Request.Builder builder = request.newBuilder();
            Headers headers = request.headers();
            // header replaces an existing Authorization value, while addHeader appends one when
            // none exists, so the request ends with a single header either way.
            if (headers.names().contains("Authorization")) {
                builder.header("Authorization",  AuthManager.instance.getAuthHeader());
            } else {
                builder.addHeader("Authorization", AuthManager.instance.getAuthHeader());
            }
            returnRequest = builder.build();
        }
        // Auth-free requests go on unchanged.
        return chain.proceed(returnRequest == null ? request : returnRequest);
    }
}
