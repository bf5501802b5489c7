/*
 * Drives LoginActivity through its e-mail form, Google and Facebook results and its two tabs. Each
 * path is checked by where it leads: the activity started next, what the Firebase user and the
 * stored session hold, and which field errors, dialogs and toasts appear. Every test opens the
 * screen with openLogin, which sets the fresh-flow extra as More does. Both social logins end in
 * assertSignedInToMain, which expects the provider's sign-in screen to start first and
 * MainActivity second.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.cardeeo.chickensaladchick.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import app.auth.AuthManager;
import app.cache.prefs.PrefsStore;

/** Log in: e-mail and password, Google and Facebook, and the sign up / log in tabs. */
public class LoginJobTest extends AccountJobTest {

  /** The login screen as More's sign-up / log-in row opens it. */
  private static LoginActivity openLogin() {
    // The B_START_FRESH_FLOW extra is true so the screen opens as More's sign-up / log-in row
    // opens it; setup() takes the activity through create, start and resume.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        LoginActivity.class).putExtra("B_START_FRESH_FLOW", true);
    return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
  }

  private static void logIn(LoginActivity login, String email, String password) {
    // type focuses each field before setting its text, so any focus-driven checks run as they
    // would after a tap.
    type(login.binding.emailInput, email);
    type(login.binding.passwordInput, password);
    tap(login.binding.loginActionButton);
  }

  @Test
  public void emailLoginSavesSessionAndOpensMain() {
    String email = newEmail();
    signUp(email, PASSWORD);
    // Signing out through AuthManager is expected to leave an anonymous Firebase user, not a null
    // one, so the wait reads isAnonymous.
    AuthManager.instance.signOut();
    assertTrue(waitFor(() -> FirebaseAuth.getInstance().getCurrentUser().isAnonymous()));

    LoginActivity login = openLogin();
    logIn(login, email, PASSWORD);
    Intent next = nextStarted(login);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // MainActivity must start with FLAG_ACTIVITY_CLEAR_TASK, so the login screen is not left
    // beneath it.
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // The stored user id is compared with the userId of the backend account found by the Firebase
    // uid.
    assertEquals(servers.backend.account(uid).userId, AuthManager.instance.appStorage.getCurrentUserId());
    assertTrue(AuthManager.instance.appStorage.isAuthenticated());
    assertTrue(AuthManager.instance.loggedInState.getValue());
    assertEquals("Ada", PrefsStore.instance.getCurrentUser().getFirstName());
  }

  @Test
  public void fieldChecksWrongPasswordAndUnverifiedAccount() {
    launch();
    LoginActivity login = openLogin();
    // Both fields fail their checks here, an e-mail with no @ and a three-character password, so
    // no sign-in happens and the user stays anonymous.
    logIn(login, "not-an-email", "123");
    assertEquals(login.getString(R.string.invalid_email), login.binding.emailInput.getError().toString());
    assertEquals(login.getString(R.string.invalid_password), login.binding.passwordInput.getError().toString());
    assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());

    // an account whose e-mail is not verified yet
    String email = newEmail();
    // The verification link is never opened, so this account stays unverified; the outbox size is
    // read first so that the one mail sent later sits at index mails.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
    int mails = FirebaseAuth.getInstance().outbox.size();
    logIn(login, email, "wrong-pass");
    assertTrue(waitFor(() -> login.dialog != null && login.dialog.isShowing()));
    // A wrong password shows Firebase's error text in login.dialog, matched word for word, and the
    // dialog is dismissed before the next attempt.
    assertEquals("The password is invalid or the user does not have a password.", message(login.dialog));
    login.dialog.dismiss();

    logIn(login, email, PASSWORD);
    assertTrue(waitFor(() -> login.verificationDialog.isShowing()));
    // The verification dialog's negative button resends the mail: the outbox grows by one to this
    // address, the email_sent toast appears, the dialog closes and no activity starts.
    login.verificationDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertTrue(waitFor(() -> FirebaseAuth.getInstance().outbox.size() == mails + 1));
    assertEquals(email, FirebaseAuth.getInstance().outbox.get(mails).to);
    assertTrue(waitFor(() -> login.getString(R.string.email_sent).equals(ShadowToast.getTextOfLatestToast())));
    assertFalse(login.verificationDialog.isShowing());
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void googleAccountReachesFirebaseAndTheBackend() {
    launch();
    LoginActivity login = openLogin();
    login.binding.googleLoginView.performClick();
    // Clicking the Google view starts a sign-in activity for result with
    // GOOGLE_SIGN_IN_REQUEST_CODE, and the test answers it itself.
    ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
    assertEquals(LoginActivity.GOOGLE_SIGN_IN_REQUEST_CODE, signIn.requestCode);

    // The result carries a default account and a success status under the extras
    // googleSignInAccount and googleSignInStatus.
    Intent result = new Intent()
        .putExtra("googleSignInAccount", GoogleSignInAccount.createDefault())
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, result);
    assertSignedInToMain(login);
  }

  /** A first Google or Facebook login makes the backend account and continues as an e-mail login. */
  private static void assertSignedInToMain(LoginActivity login) {
    nextStarted(login); // the SDK's own sign-in screen
    Intent next = nextStarted(login);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
    assertEquals(servers.backend.account(uid).userId, AuthManager.instance.appStorage.getCurrentUserId());
    assertTrue(AuthManager.instance.appStorage.isAuthenticated());
  }

  @Test
  public void facebookTokenReachesFirebaseAndTheBackend() {
    launch();
    LoginActivity login = openLogin();
    login.binding.facebookLoginView.performClick();
    // Facebook's login also starts an activity for result, but the test skips it and hands a
    // success straight to facebookCallback.
    assertTrue(shadowOf(login).getNextStartedActivityForResult() != null);

    HashSet<String> permissions = new HashSet<>(Arrays.asList("public_profile", "email"));
    // The token grants public_profile and email, and the LoginResult declines nothing.
    AccessToken token = new AccessToken("fb-token-1", "app", "fb-user-1", permissions, null, null,
        AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
    login.facebookCallback.onSuccess(new LoginResult(token, permissions, Collections.emptySet()));
    assertSignedInToMain(login);
  }

  @Test
  public void tabsSwapTheActionAndSignUpOpensTheForm() {
    launch();
    LoginActivity login = openLogin();
    // The log-in tab, at position 1, is selected when the screen opens.
    assertEquals(1, login.binding.tabLayout.getSelectedTabPosition());
    login.binding.tabLayout.getTabAt(0).select();
    assertTrue(waitFor(() -> login.getString(R.string.sign_up_with_email)
        .equals(login.binding.loginActionButton.getText().toString())));
    // With the sign-up tab selected the same action button starts SignUpActivity instead of
    // logging in.
    tap(login.binding.loginActionButton);
    assertEquals(SignUpActivity.class.getName(), nextStarted(login).getComponent().getClassName());

    login.binding.tabLayout.getTabAt(1).select();
    assertTrue(waitFor(() -> login.getString(R.string.log_in)
        .equals(login.binding.loginActionButton.getText().toString())));
  }
}
