/*
 * Checks the More tab's badge: a guest started from the launcher sees none. A member logged in
 * through LoginActivity gets the badge once a later launcher run has stored the unread flag.
 * logInNewMember makes the member as sign-up does, with a verified Firebase account registered
 * with the backend, then signs out and logs in through the form. The member's main screen is built
 * only after hasUnreadMessages turns true, so the badge reflects the stored flag.
 */
package app.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.cache.prefs.PrefsStore;
import app.databinding.LoginBinding;
import app.network.ApiClient;

/**
 * More badge: a signed-in member with unread messages sees the badge on the More tab once the
 * launcher has fetched the unread flag; a guest sees none.
 */
public class MoreBadgeJobTest extends JobTest {
  private static int members;

  /**
   * Makes a verified member known to Firebase and the backend, then logs it in through the login
   * screen; returns the Firebase uid.
   */
  static String logInNewMember() {
    String email = "badge" + (++members) + "@example.com";
    FirebaseAuth auth = FirebaseAuth.getInstance();
    auth.createUserWithEmailAndPassword(email, "secret123");
    // Opening the newest mail's verification link verifies the account, so the login form does not
    // stop at the verification dialog.
    auth.outbox.get(auth.outbox.size() - 1).openVerificationLink();
    FirebaseUser user = auth.getCurrentUser();
    SignUpRequest request = new SignUpRequest.Builder().setName("Ada", "Lovelace").build();
    request.setToken(user.getIdToken(false).getResult().getToken());
    ApiClient.getInstance().apiService.signUp(request).blockingFirst();
    // Signing out before the form leaves the whole login to the login screen.
    auth.signOut();

    // The login screen is built without the fresh-flow extra and must finish within waitFor's ten
    // seconds.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    LoginBinding binding = login.binding;
    binding.emailInput.getEditText().setText(email);
    binding.passwordInput.getEditText().setText("secret123");
    binding.loginActionButton.performClick();
    assertTrue(waitFor(login::isFinishing));
    return user.getUid();
  }

  private static boolean badgeShown(MainActivity main) {
    BadgeDrawable badge = main.binding.bottomNavigation.getBadge(R.id.action_more);
    // A missing badge counts as not shown, as does one that exists but is hidden.
    return badge != null && badge.isVisible();
  }

  @Test
  public void memberWithUnreadMessagesSeesBadgeGuestDoesNot() {
    MainActivity guest = MainTabsJobTest.startApp();
    assertFalse(badgeShown(guest));

    logInNewMember();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent[] next = new Intent[1];
    assertTrue(waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    assertTrue(waitFor(PrefsStore.instance::hasUnreadMessages));
    MainActivity member = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    assertTrue(badgeShown(member));
  }
}
