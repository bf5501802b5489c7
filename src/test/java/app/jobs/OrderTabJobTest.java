/*
 * Drives the Order tab through the main screen and the test backend, checking where each button
 * leads for a member and for a guest. Member tests sign up first and then open the tab, while the
 * guest test opens it without an account. Outcomes are read from the intent the main screen starts
 * next, compared with fixed entries of WebUrls.urls or the login screen, and from the dialogs
 * shown in between. The last test places the fragment through the screen's navigator with
 * arguments that make its back button appear.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;

import app.common.ui.FragmentNavigator;
import app.order.ui.OrderFragment;
import app.order.ui.ProfileClickListener;
import app.ui.web.WebUrls;
import e.g.a.i.profile.ProfileFragment;

/** The Order tab: takeout/delivery and catering, for a member and for a guest. */
public class OrderTabJobTest extends StoreAreaJobTest {

  @Test
  public void memberWithoutANameSavesOneThenTakeoutGetsTheTokenAndCateringOpensItsSite() {
    // Signing up with empty names is what makes takeout raise the name-required dialog instead of
    // opening ordering.
    String uid = signUp("", "");
    MainActivity main = openTab(R.id.action_order);
    OrderFragment first = waitForScreen(main, OrderFragment.class);
    // Opened as a tab, the order screen hides its back button; the last test shows it through
    // KEY_ALLOW_BACK.
    assertEquals(View.INVISIBLE, first.orderBinding.mainAppBarBinding.backButton.getVisibility());

    first.orderBinding.takeoutButton.performClick();
    AlertDialog nameRequired = waitForDialog(null);
    assertEquals(string(R.string.name_required_title), title(nameRequired));
    press(nameRequired, YES);
    ProfileFragment profile = waitForScreen(main, ProfileFragment.class);
    assertTrue(waitFor(() -> profile.fields != null));
    type(profile.profileBinding.firstNameLayout, "Ada");
    type(profile.profileBinding.lastNameLayout, "Lovelace");
    tap(profile.profileBinding.submitButton);
    assertTrue(waitFor(() -> profile.updateDialog != null && profile.updateDialog.isShowing()));
    // Confirming the update dialog is what returns the profile to the order screen.
    press(profile.updateDialog, YES);
    // the profile returns on its own to the order screen, which goes on with the saved name
    OrderFragment order = waitForScreen(main, OrderFragment.class);
    tap(order.orderBinding.takeoutButton);
    Intent ordering = nextStarted(main);
    // The expected address is the URL at index 9 with the account's token from the test backend
    // appended, so a wrong or stale token fails this equality.
    assertEquals(WebUrls.urls[9] + servers.backend.account(uid).oloToken, ordering.getData().toString());

    // For a member, catering opens its URL directly with no dialog, unlike for a guest.
    order.orderBinding.button.performClick();
    assertEquals(WebUrls.urls[12], nextStarted(main).getData().toString());
  }

  @Test
  public void takeoutTappedAgainAfterComingBackWaitsForTheNewToken() {
    String uid = signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_order);
    OrderFragment order = waitForScreen(main, OrderFragment.class);
    tap(order.orderBinding.takeoutButton);
    // Consumes the first ordering intent so the checks below see only what happens after coming
    // back.
    nextStarted(main);
    // the user leaves for the profile, as from the name question, and comes back
    new ProfileClickListener(order).onClick(null, 0);
    waitForScreen(main, ProfileFragment.class);
    main.getSupportFragmentManager().popBackStackImmediate();
    waitForScreen(main, OrderFragment.class).orderBinding.takeoutButton.performClick();
    // nothing opens on the earlier token; ordering opens once the new one arrives
    Intent early = shadowOf(main).getNextStartedActivity();
    // Only a permission request may be started before the new token arrives; any other intent,
    // such as ordering on the earlier token, fails here.
    assertTrue(early == null || "android.content.pm.action.REQUEST_PERMISSIONS".equals(early.getAction()));
    assertEquals(WebUrls.urls[9] + servers.backend.account(uid).oloToken, nextStarted(main).getData().toString());
  }

  @Test
  public void guestGetsTheGuestDialogWhoseNoThanksOpensTheSiteAndWhoseLoginOpensLogin() {
    MainActivity main = openTab(R.id.action_order);
    OrderFragment order = waitForScreen(main, OrderFragment.class);

    order.orderBinding.takeoutButton.performClick();
    AlertDialog guest = waitForDialog(null);
    assertEquals(string(R.string.guest_order_title), title(guest));
    // NO on the guest dialog opens the URL at index 10 instead of logging in.
    press(guest, NO);
    assertEquals(WebUrls.urls[10], nextStarted(main).getData().toString());

    order.orderBinding.button.performClick();
    AlertDialog catering = waitForDialog(null);
    // For a guest, catering asks first; NO opens the same URL at index 12 that a member reaches
    // directly.
    press(catering, NO);
    assertEquals(WebUrls.urls[12], nextStarted(main).getData().toString());

    order.orderBinding.button.performClick();
    // YES on the catering dialog leads to the login screen instead.
    press(waitForDialog(null), YES);
    assertEquals(LoginActivity.class.getName(),
        nextStarted(main).getComponent().getClassName());
  }

  @Test
  public void backIsShownOnlyWithAllowBackAndPops() {
    MainActivity main = openTab(R.id.action_home);
    OrderFragment order = new OrderFragment();
    Bundle args = new Bundle();
    args.putBoolean("KEY_ALLOW_BACK", true);
    order.setArguments(args);
    FragmentNavigator navigator = main.navigator;
    navigator.content = order;
    // Adding to the back stack gives the back button an entry to pop.
    navigator.setAddToBackStack(Boolean.TRUE);
    navigator.replaceFragment(null);
    OrderFragment shown = waitForScreen(main, OrderFragment.class);
    assertEquals(View.VISIBLE, shown.orderBinding.mainAppBarBinding.backButton.getVisibility());

    shown.orderBinding.mainAppBarBinding.backButton.performClick();
    // After back, whatever fragment is shown is no longer an OrderFragment.
    assertTrue(waitFor(() -> !(shown(main) instanceof OrderFragment)));
  }
}
