/*
 * Backs the login screen with live data. It signs in to Firebase with a Facebook or Google
 * credential, or checks an existing Firebase session. The outcome is published on
 * firebaseLoginLiveData, where null means there was no credential or no signed-in user. The
 * completion listeners run on the main thread and receive this view model so they can publish
 * results.
 */
package app.login.listener;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;
import com.obvefen.chickensaladchick.model.api.response.LoginResponse;

import app.auth.AuthManager;
import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;
import androidx.lifecycle.MutableLiveData;

@SuppressWarnings("WeakerAccess")
public class LoginViewModel extends BaseViewModel {
  public LoginViewModel(UserRepository repository) {
    super(repository);
  }

  public MutableLiveData<FirebaseLoginResponse> firebaseLoginLiveData = new MutableLiveData<>();
  public ResponseLiveData<LoginResponse> loginResponse = new ResponseLiveData<>(LoginResponse.class);
  public MutableLiveData<Boolean> profileLoaded = new MutableLiveData<>();

  /**
   * The Facebook token is checked first, so the Google account is used only when accessToken is
   * null. With both null, the live data is set to null at once, and setValue requires this call to
   * be made on the main thread.
   */
  public MutableLiveData<FirebaseLoginResponse> firebaseLogin(GoogleSignInAccount account, AccessToken accessToken) {
    FirebaseAuth mAuth = AuthManager.instance.getFirebaseAuth();

    AuthCredential credential = null;

    if (accessToken != null) {
      credential = FacebookAuthProvider.getCredential(accessToken.getToken());
    } else if (account != null) {
      // Only the Google ID token is passed; the access-token argument is null.
      credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
    }

    if (credential == null) {
      firebaseLoginLiveData.setValue(null);
    } else {
      // The same live-data object is returned right away and SessionCheckListener fills it later,
      // so callers must observe it rather than read its value.
      mAuth.signInWithCredential(credential).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new SessionCheckListener(this));
    }
    return firebaseLoginLiveData;
  }

  /**
   * getIdToken(false) lets Firebase return a cached, still-valid token instead of forcing a
   * refresh before LoginCompleteListener runs.
   */
  public void checkFirebaseSession() {
    final FirebaseUser user = AuthManager.instance.firebaseAuth.getCurrentUser();
    if (user == null) {
      firebaseLoginLiveData.setValue(null);
    } else {
      user.getIdToken(false).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LoginCompleteListener(this));
    }
  }

}
