/*
 * Checks that confirming logout on the More screen starts LoginActivity with B_START_FRESH_FLOW
 * set. It also checks that it leaves an anonymous Firebase user, an unauthenticated session, a
 * false logged-in state and the user id "guest".
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.auth.AuthManager;
import app.more.MoreFragment;

/** Log out from More: confirm, signed out everywhere, session cleared, login screen. */
public class LogoutJobTest extends AccountJobTest {

  @Test
  public void confirmedLogoutClearsTheSessionAndOpensLogin() {
    // A newly signed-up member opens the main screen, so More shows the logout row rather than the
    // sign-up card.
    MainActivity main = openMain(signUp(newEmail(), PASSWORD));
    MoreFragment more = openMore(main);
    more.binding.userLogoutLayout.performClick();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(confirm.isShowing());
    // The latest dialog is the confirmation the logout row opened; only its positive button
    // carries out the logout.
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    Intent next = nextStarted(main);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("B_START_FRESH_FLOW", false));
    assertTrue(waitFor(() -> FirebaseAuth.getInstance().getCurrentUser().isAnonymous()));
    assertFalse(AuthManager.instance.appStorage.isAuthenticated());
    assertFalse(AuthManager.instance.loggedInState.getValue());
    assertEquals("guest", AuthManager.instance.appStorage.getCurrentUserId());
  }
}
