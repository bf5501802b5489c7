/*
 * Drives the change-password screen reached from Edit profile. Each test signs up a fresh account,
 * then either completes the change or runs into the screen's checks. The outcome is confirmed
 * against FirebaseAuth by signing in with the password that should now work.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import e.g.a.i.profile.ChangePasswordFragment;
import e.g.a.i.profile.ProfileFragment;

/** Change password: from the profile, re-authenticate with the current password, then update. */
public class ChangePasswordJobTest extends AccountJobTest {

  /**
   * The profile's title text is the way in; it is hidden for Facebook sessions, as the last test
   * shows.
   */
  private static ChangePasswordFragment openChangePassword(MainActivity main) {
    ProfileFragment profile = openProfile(main);
    assertEquals(View.VISIBLE, profile.profileBinding.titleText.getVisibility());
    profile.profileBinding.titleText.performClick();
    return shown(main, ChangePasswordFragment.class);
  }

  private static void fill(ChangePasswordFragment fragment, String current, String next, String confirm) {
    type(fragment.binding.currentPasswordLayout, current);
    type(fragment.binding.newPasswordLayout, next);
    type(fragment.binding.confirmPasswordLayout, confirm);
    // Several fills in one test work because tap waits past the one-second gap the buttons need
    // between taps.
    tap(fragment.binding.updateButton);
  }

  @Test
  public void passwordIsChangedAfterReauthentication() {
    String email = newEmail();
    MainActivity main = openMain(signUp(email, PASSWORD));
    ChangePasswordFragment fragment = openChangePassword(main);
    fill(fragment, PASSWORD, "newpass34", "newpass34");
    // PasswordUpdateListener shows this toast on success and then goes back, which is why the
    // profile is expected next.
    assertTrue(waitFor(() -> main.getString(R.string.update_successful).equals(ShadowToast.getTextOfLatestToast())));
    shown(main, ProfileFragment.class);
    assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "newpass34").isSuccessful());
  }

  @Test
  public void mismatchAndWrongCurrentPasswordShowErrors() {
    String email = newEmail();
    MainActivity main = openMain(signUp(email, PASSWORD));
    ChangePasswordFragment fragment = openChangePassword(main);
    fill(fragment, PASSWORD, "newpass34", "newpass35");
    // The mismatch is caught on the form and shown on the confirm field, without any dialog.
    assertEquals(fragment.getString(R.string.passwords_dont_match),
        fragment.binding.confirmPasswordLayout.getError().toString());

    fill(fragment, "wrongpass", "newpass34", "newpass34");
    assertTrue(waitFor(() -> main.dialog != null && main.dialog.isShowing()));
    assertEquals("The password is invalid or the user does not have a password.", message(main.dialog));
    // The old password still signs in, so the failed attempt changed nothing.
    assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD).isSuccessful());
  }

  @Test
  public void hiddenForFacebookSessions() {
    MainActivity main = openMain(signUp(newEmail(), PASSWORD));
    AccessToken.setCurrentAccessToken(new AccessToken("fb-token-2", "app", "fb-user-2",
        Collections.singleton("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
        null, null, null));
    try {
      ProfileFragment profile = openProfile(main);
      assertEquals(View.GONE, profile.profileBinding.titleText.getVisibility());
      assertFalse(profile.profileBinding.emailLayout.isEnabled());
    } finally {
      AccessToken.setCurrentAccessToken(null);
    }
  }
}
