/*
 * Exercises the profile screen against the test backend: the form is filled from the stored
 * profile, edited by typing and through chained country, state and store pickers, and saved, after
 * which the stored profile is read back field by field. Signed-in tests start from a sign-up with
 * a fresh e-mail; the guest test launches without an account. The outcome of a save depends on
 * whether the e-mail changed: a new one shows the e-mail-updated message and sends the user to
 * login with an anonymous session, while the same one keeps the session and returns to the earlier
 * screen.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;

import app.login.listener.CountryPickerDialog;
import app.more.MoreFragment;
import e.g.a.i.profile.ProfileFragment;

/** Profile: loads into the form, edits through the pickers, saves through PUT profile. */
public class ProfileJobTest extends AccountJobTest {

  /** Pushes the profile as the name-required dialogs do, with K_AUTO_BACK. */
  private static ProfileFragment pushProfile(MainActivity main) {
    // Pushed with K_AUTO_BACK set and added to the back stack, so confirming a save pops back to
    // whatever was shown before, as the same-email test checks with the More screen.
    ProfileFragment profile = new ProfileFragment();
    Bundle args = new Bundle();
    args.putBoolean("K_AUTO_BACK", true);
    profile.setArguments(args);
    // Content, slide animations and the back-stack flag are set on the navigator before
    // replaceFragment places the profile.
    main.navigator.content = profile;
    main.navigator.slideAnimations = true;
    main.navigator.setAddToBackStack(Boolean.TRUE);
    main.navigator.replaceFragment(null);
    return shown(main, ProfileFragment.class);
  }

  @Test
  public void profileIsEditedAndSavedThenANewEmailAsksToLogInAgain() {
    String email = newEmail();
    MainActivity main = openMain(signUp(email, PASSWORD));
    ProfileFragment profile = openProfile(main);
    assertEquals("Ada", text(profile.profileBinding.firstNameLayout));
    assertEquals("Lovelace", text(profile.profileBinding.lastNameLayout));
    // An unedited form leaves submit disabled; the edits below enable it.
    assertFalse(profile.profileBinding.submitButton.isEnabled());

    clickEndIcon(profile.profileBinding.countryLayout);
    // picker is given the previously opened picker, null for the first, when looking up the dialog
    // this tap opened.
    CountryPickerDialog countries = picker(main, null);
    pick(countries, "United States");
    clickEndIcon(profile.profileBinding.stateLayout);
    CountryPickerDialog states = picker(main, countries);
    pick(states, "Georgia");
    clickEndIcon(profile.profileBinding.storeLayout);
    pick(picker(main, states), "Midtown");
    type(profile.profileBinding.cityLayout, "Atlanta");
    type(profile.profileBinding.zipLayout, "30309");
    // A second fresh address makes the e-mail differ from the signed-up one, which selects the
    // e-mail-updated message and the log-in-again path.
    String newEmail = newEmail();
    type(profile.profileBinding.emailLayout, newEmail);
    assertTrue(profile.profileBinding.submitButton.isEnabled());
    tap(profile.profileBinding.submitButton);

    assertTrue(waitFor(() -> profile.updateDialog != null && profile.updateDialog.isShowing()));
    assertEquals(profile.getString(R.string.profile_email_details_updated), message(profile.updateDialog));
    JsonObject saved = servers.backend.account(FirebaseAuth.getInstance().getCurrentUser().getUid()).profile;
    // The form shows country and state names while the backend holds codes, so United States is
    // saved as USA and Georgia as GA.
    assertEquals("USA", saved.get("country").getAsString());
    assertEquals("GA", saved.get("state").getAsString());
    assertEquals("Midtown", saved.get("favorite_store").getAsString());
    assertEquals("Atlanta", saved.get("city").getAsString());
    assertEquals(newEmail, saved.get("email").getAsString());

    // After an e-mail change, confirming starts login with B_START_FRESH_FLOW and leaves only an
    // anonymous Firebase user.
    profile.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent next = nextStarted(main);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("B_START_FRESH_FLOW", false));
    assertTrue(waitFor(() -> FirebaseAuth.getInstance().getCurrentUser().isAnonymous()));
  }

  @Test
  public void sameEmailKeepsTheSessionAndAutoBackReturns() {
    String email = newEmail();
    MainActivity main = openMain(signUp(email, PASSWORD));
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // a backend that knows the account's country, state and birth date
    JsonObject stored = servers.backend.account(uid).profile;
    stored.addProperty("country", "USA");
    stored.addProperty("state", "GA");
    stored.addProperty("dob", "1990-03-07");
    // More is opened first so the automatic return after saving has a screen to go back to,
    // checked below by identity.
    MoreFragment more = openMore(main);
    ProfileFragment profile = pushProfile(main);
    assertTrue(waitFor(() -> profile.fields != null));
    assertEquals(email, text(profile.profileBinding.emailLayout));
    assertEquals("United States", text(profile.profileBinding.countryLayout));
    assertEquals("Georgia", text(profile.profileBinding.stateLayout));
    // The stored dob 1990-03-07 is shown as 3/7/1990, month and day without leading zeros.
    assertEquals("3/7/1990", text(profile.profileBinding.dobLayout));

    type(profile.profileBinding.lastNameLayout, "Byron");
    tap(profile.profileBinding.submitButton);
    assertTrue(waitFor(() -> profile.updateDialog != null && profile.updateDialog.isShowing()));
    assertEquals(profile.getString(R.string.profile_details_updated), message(profile.updateDialog));
    assertEquals("Byron", servers.backend.account(uid).profile.get("last_name").getAsString());
    // Untouched state and dob keep their stored values after the save of only a new last name.
    assertEquals("GA", servers.backend.account(uid).profile.get("state").getAsString());
    assertEquals("1990-03-07", servers.backend.account(uid).profile.get("dob").getAsString());
    profile.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == more));
    // With an unchanged e-mail the user stays signed in, unlike in the first test.
    assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
  }

  @Test
  public void guestSeesTheCreateAccountPrompt() {
    MainActivity main = openMain(launch());
    ProfileFragment profile = pushProfile(main);
    // A guest gets the sign-up/login prompt in place of the form, whose root is GONE.
    assertTrue(waitFor(() -> profile.profileBinding.includedSignUpLogin.emptyLayout.getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, profile.profileBinding.rootLayout.getVisibility());
    assertEquals(profile.getString(R.string.create_account_profile),
        profile.profileBinding.includedSignUpLogin.messageText.getText().toString());
    profile.profileBinding.includedSignUpLogin.actionButton.performClick();
    assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
  }
}
