package app.login.listener;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;
import com.obvefen.chickensaladchick.model.api.response.LoginResponse;

import app.auth.AuthManager;
import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;

@SuppressWarnings("WeakerAccess")
public class LoginViewModel extends BaseViewModel {
  public LoginViewModel(UserRepository repository) {
    super(repository);
  }

  public d.q.o<FirebaseLoginResponse> firebaseLoginLiveData = new d.q.o<>();
  public ResponseLiveData<LoginResponse> loginResponse = new ResponseLiveData<>(LoginResponse.class);
  public d.q.o<Boolean> passwordResetResult = new d.q.o<>();

  /**
   * A Facebook token takes precedence over a Google account when both are given. With neither,
   * observers receive null instead of a login attempt.
   */
  public d.q.o<FirebaseLoginResponse> firebaseLogin(GoogleSignInAccount account, AccessToken accessToken) {
    FirebaseAuth mAuth = AuthManager.instance.getFirebaseAuth();

    e.e.b.h.c_2 credential = null;

    if (accessToken != null) {
      credential = new e.e.b.h.e_2(accessToken.getToken());
    } else if (account != null) {
      credential = new e.e.b.h.i_2(account.d, null);
    }

    // Posting null still notifies observers, so the screen can end its progress state on a missing
    // credential.
    if (credential == null) {
      firebaseLoginLiveData.j(null);
    } else {
      ((e.e.a.c.o.e0) mAuth.b(credential)).c(e.e.a.c.o.i_2.a, new SessionCheckListener(this));
    }
    return firebaseLoginLiveData;
  }

  /**
   * Refreshes the token of the signed-in Firebase user without forcing a refresh; null is posted
   * when nobody is signed in.
   */
  public void checkFirebaseSession() {
    final e.e.b.h.f_2 user = AuthManager.instance.firebaseAuth.f;
    if (user == null) {
      firebaseLoginLiveData.j(null);
    } else {
      ((e.e.a.c.o.e0) user.z0(false)).c(e.e.a.c.o.i_2.a, new LoginCompleteListener(this));
    }
  }

}
