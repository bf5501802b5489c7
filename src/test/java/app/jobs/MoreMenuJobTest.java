/*
 * Checks the More tab for a signed-in user and for a guest: which rows and cards show, the version
 * line and the inbox row's badge. It also covers the screen each row opens, logout with its
 * confirmation, the row spacing after logout, and how rows act with no network. Screens are
 * reached through openMore and tapRow. After each opened screen the test presses back and waits
 * for MoreFragment again.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.activity.view.ActivitiesFragment;
import app.common.ui.NoInternetFragment;
import app.locations.LocationsFragment;
import app.more.MoreFragment;
import app.ui.legal.LegalFragment;
import app.ui.web.WebPageFragment;
import e.g.a.i.profile.ProfileFragment;
import messageinbox.ui.MessageInboxFragment;

/** More menu: the rows for a user or a guest, the version, the inbox badge, and where rows lead. */
public class MoreMenuJobTest extends MoreScreensJobTest {

  @Test
  public void signedInUserSeesUserRowsLogoutCardVersionAndInboxBadge() {
    signUp();
    MainActivity main = openMore();
    MoreFragment more = waitForScreen(main, MoreFragment.class);
    // The row count must equal the user_more_items string array, and the logout card replaces the
    // sign-up card.
    assertEquals(main.getResources().getStringArray(R.array.user_more_items).length, more.adapter.getItemCount());
    assertEquals(View.VISIBLE, more.binding.userLogoutLayout.getVisibility());
    assertEquals(View.GONE, more.binding.signUpLoginLayout.getVisibility());
    // The version text must be R.string.version formatted with 3.2.0(1410).
    assertEquals(main.getString(R.string.version, "3.2.0(1410)"), more.binding.tvVersion.getText().toString());
    // The inbox row is found by its title in adapter.items, so the check does not depend on row
    // order; before the inbox is opened its badge is INVISIBLE.
    int inboxRow = java.util.Arrays.asList(more.adapter.items).indexOf(main.getString(R.string.message_inbox));
    assertEquals(View.INVISIBLE, row(more.binding.moreItemsList, inboxRow).findViewById(R.id.more_inbox_badge_layout).getVisibility());

    // The seeded messages are new: once the inbox has counted them, the row shows its badge.
    openInbox(main);
    main.onBackPressed();
    MoreFragment back = waitForScreen(main, MoreFragment.class);
    // The returned fragment's adapter may not be set yet, so the test waits for it before reading
    // the same row again.
    assertTrue(waitFor(() -> back.adapter != null));
    assertEquals(View.VISIBLE, row(back.binding.moreItemsList, inboxRow).findViewById(R.id.more_inbox_badge_layout).getVisibility());
  }

  @Test
  public void guestSeesGuestRowsAndTheSignUpCardOpensLogin() {
    MainActivity main = openMore();
    MoreFragment more = waitForScreen(main, MoreFragment.class);
    assertEquals(main.getResources().getStringArray(R.array.guest_more_items).length, more.adapter.getItemCount());
    assertEquals(View.VISIBLE, more.binding.signUpLoginLayout.getVisibility());
    assertEquals(View.GONE, more.binding.userLogoutLayout.getVisibility());

    more.binding.signUpLoginLayout.performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // The guest's card opens LoginActivity with B_START_FRESH_FLOW true, the same extra the logout
    // path sets.
    assertTrue(next.getBooleanExtra("B_START_FRESH_FLOW", false));
  }

  @Test
  public void eachUserRowOpensItsScreen() {
    signUp();
    MainActivity main = openMore();
    // Each row gives the title resource, the fragment class it must open and, for web pages, the
    // expected pageType; null means there is no page type to check.
    Object[][] rows = {
        {R.string.edit_profile, ProfileFragment.class, null},
        {R.string.viewactivity, ActivitiesFragment.class, null},
        {R.string.message_inbox, MessageInboxFragment.class, null},
        {R.string.about_uss, WebPageFragment.class, 0},
        {R.string.meet_the_chicks, WebPageFragment.class, 4},
        {R.string.nutrition_info, WebPageFragment.class, 6},
        {R.string.tell_us_about_visit, WebPageFragment.class, 5},
        {R.string.contact_customer_support, WebPageFragment.class, 3},
        {R.string.locations, LocationsFragment.class, null},
        {R.string.legal, LegalFragment.class, null},
    };
    for (Object[] row : rows) {
      // The cast is unchecked because the array holds the classes as Object.
      @SuppressWarnings("unchecked")
      Fragment screen = tapRow(main, (Integer) row[0], (Class<Fragment>) row[1]);
      if (row[2] != null) {
        assertEquals(row[2], ((WebPageFragment) screen).pageType);
      }
      // Back from each screen must bring MoreFragment back before the next row is tapped.
      main.onBackPressed();
      waitForScreen(main, MoreFragment.class);
    }
  }
  @Test
  public void logoutAsksFirstAndSignsOutOnYes() {
    signUp();
    MainActivity main = openMore();
    MoreFragment more = waitForScreen(main, MoreFragment.class);
    more.binding.userLogoutLayout.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The negative button cancels: the user stays non-anonymous and no activity starts.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    waitFor(() -> !dialog.isShowing());
    assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
    assertNull(shadowOf(main).getNextStartedActivity());

    more.binding.userLogoutLayout.performClick();
    // Tapping logout again opens a new dialog, which is now the latest one.
    AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
    again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Signing out leaves an anonymous session and the guest id.
    assertTrue(waitFor(() -> FirebaseAuth.getInstance().getCurrentUser().isAnonymous()));
    assertEquals("guest", userId());
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("B_START_FRESH_FLOW", false));
    assertFalse(again.isShowing());
  }
  @Test
  public void afterLogoutTheGuestRowsHaveOnlyTheGuestGaps() {
    signUp();
    MainActivity main = openMore();
    MoreFragment more = waitForScreen(main, MoreFragment.class);
    more.binding.userLogoutLayout.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waits until the adapter has left user mode, so the rows are laid out as guest rows.
    assertTrue(waitFor(() -> !more.adapter.userMode));
    // guest row 1 opens a group: a 1 px line under it, not the gap that ends a user group
    View row = row(more.binding.moreItemsList, 1);
    // The bottom inset that the list's item decoration gives guest row 1 must be 1.
    assertEquals(1, more.binding.moreItemsList.getLayoutManager().getBottomDecorationHeight(row));
  }
  @Test
  public void offlineTheWebRowsShowNoInternetButLegalStillOpens() {
    MainActivity main = openMore();
    ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network info the app treats the device as offline, so About us opens
    // NoInternetFragment.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    tapRow(main, R.string.about_uss, NoInternetFragment.class);
    main.onBackPressed();
    // Legal itself still opens offline; only its terms-of-use link then leads to
    // NoInternetFragment.
    LegalFragment legal = tapRow(main, R.string.legal, LegalFragment.class);
    legal.binding.termsOfUseLink.performClick();
    waitForScreen(main, NoInternetFragment.class);
  }
}
