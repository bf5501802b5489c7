/*
 * Runs the sign-up screen against Firebase Auth and the backend. The first test fills every field,
 * picks the date, state and store through the screen's pickers, and checks the profile the backend
 * stored. It then opens the last verification e-mail and expects MainActivity. The second test
 * walks the failures in order on one activity: local field errors, an e-mail Firebase already
 * holds, a phone number the server refuses, and an e-mail only the backend still holds. Each
 * failure is shown in activity.dialog, which is dismissed before the next step.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.network.ApiClient;
import app.standin.LoyaltyBackend;

/** Sign up: the form, the pickers, the Firebase account and the backend account, then main. */
public class SignUpJobTest extends AccountJobTest {

  @Test
  public void filledFormCreatesAccountsAndOpensMainOnceVerified() {
    launch();
    SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    // Sign up stays disabled until the required fields hold valid values.
    assertFalse(activity.signUpBinding.signUp.isEnabled());
    String email = newEmail();
    type(activity.signUpBinding.firstName, "Ada");
    type(activity.signUpBinding.lastName, "Lovelace");
    type(activity.signUpBinding.gender, "Female");
    type(activity.signUpBinding.email, email);
    type(activity.signUpBinding.password, PASSWORD);
    type(activity.signUpBinding.reEnterPassword, PASSWORD);
    type(activity.signUpBinding.phoneNumber, "4045550123");
    // Month 0 stands for January here, so this picks the fifth of January 1990, which is stored
    // below as 1990-01-05.
    pickDate(activity.signUpBinding.dob, 1990, 0, 5);
    // the country list loads from countries.json with the USA picked
    assertTrue(waitFor(() -> "United States".equals(
        activity.signUpBinding.country.getEditText().getText().toString())));
    // The state field's end icon opens the list dialog, and the wait covers it being added.
    clickEndIcon(activity.signUpBinding.state);
    assertTrue(waitFor(() -> activity.listDialog != null && activity.listDialog.isAdded()));
    pick(activity.listDialog, "Georgia");
    type(activity.signUpBinding.streetAddress, "1 Peachtree St");
    type(activity.signUpBinding.city, "Atlanta");
    type(activity.signUpBinding.zipCode, "30303");
    // Cleared so that the next wait sees the store picker's dialog rather than the state dialog
    // still held in the field.
    activity.listDialog = null;
    clickEndIcon(activity.signUpBinding.cscStore);
    assertTrue(waitFor(() -> activity.listDialog != null && activity.listDialog.isAdded()));
    pick(activity.listDialog, "Midtown");
    assertTrue(activity.signUpBinding.signUp.isEnabled());

    tap(activity.signUpBinding.signUp);
    assertTrue(waitFor(() -> activity.verificationDialog.isShowing()));
    // Firebase's current user is the account just made, and its uid is the key of the backend
    // account.
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    LoyaltyBackend.Account account = servers.backend.account(uid);
    JsonObject profile = account.profile;
    assertEquals("Ada", profile.get("first_name").getAsString());
    // The picked labels reach the backend in its own codes: Female as f, United States as USA,
    // Georgia as GA.
    assertEquals("f", profile.get("gender").getAsString());
    assertEquals("1990-01-05", profile.get("dob").getAsString());
    assertEquals("USA", profile.get("country").getAsString());
    assertEquals("GA", profile.get("state").getAsString());
    assertEquals("Midtown", profile.get("favorite_store").getAsString());
    assertEquals("30303", profile.get("zipcode").getAsString());

    // The outbox's last message is this sign-up's verification e-mail. Opening its link verifies
    // the account, which lets the screen move on to main.
    FirebaseAuth.getInstance().outbox.get(FirebaseAuth.getInstance().outbox.size() - 1)
        .openVerificationLink();
    Intent[] next = new Intent[1];
    // The assignment inside the lambda keeps the started intent so it can be checked after the
    // wait.
    assertTrue(waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
  }

  @Test
  public void fieldRulesAndErrorsFromFirebaseAndTheServer() {
    launch();
    SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    type(activity.signUpBinding.email, "not-an-email");
    type(activity.signUpBinding.password, PASSWORD);
    type(activity.signUpBinding.reEnterPassword, PASSWORD + "x");
    type(activity.signUpBinding.phoneNumber, "12345");
    // The errors appear as the text is typed, so no tap is needed to see them.
    assertEquals(activity.getString(R.string.invalid_email), activity.signUpBinding.email.getError().toString());
    assertEquals(activity.getString(R.string.passwords_dont_match),
        activity.signUpBinding.reEnterPassword.getError().toString());
    assertFalse(activity.signUpBinding.signUp.isEnabled());

    // the e-mail of an account made elsewhere: Firebase refuses it
    String taken = newEmail();
    // Made straight through FirebaseAuth, so Firebase holds this address but the backend does not.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(taken, PASSWORD);
    type(activity.signUpBinding.email, taken);
    // The matching password clears the earlier error, and with a valid address, sign up becomes
    // enabled even though the phone number is still 12345.
    type(activity.signUpBinding.reEnterPassword, PASSWORD);
    assertTrue(activity.signUpBinding.signUp.isEnabled());
    tap(activity.signUpBinding.signUp);
    assertTrue(waitFor(() -> activity.dialog != null && activity.dialog.isShowing()));
    assertEquals("The email address is already in use by another account.", message(activity.dialog));
    activity.dialog.dismiss();

    // a phone number the server refuses: its message, and the new Firebase account is removed
    String email = newEmail();
    type(activity.signUpBinding.email, email);
    tap(activity.signUpBinding.signUp);
    assertTrue(waitFor(() -> activity.dialog.isShowing()));
    assertEquals(activity.getString(R.string.invalid_phone_number), message(activity.dialog));
    assertFalse(activity.verificationDialog.isShowing());
    // Signing in with that address fails as an unknown user, which shows the Firebase account was
    // deleted after the refusal.
    assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD).getException()
        instanceof com.google.firebase.auth.FirebaseAuthInvalidUserException);
    activity.dialog.dismiss();

    // an e-mail the backend holds for an account Firebase no longer has: go back or go to login
    String held = newEmail();
    // Sets up an address with a backend account but no Firebase account. It is created in
    // Firebase, signed up directly through ApiClient with its ID token, and then the Firebase user
    // is deleted.
    FirebaseUser old = FirebaseAuth.getInstance().createUserWithEmailAndPassword(held, PASSWORD).getResult().getUser();
    SignUpRequest request = new SignUpRequest.Builder().setName("Ada", "Lovelace").build();
    request.setToken(old.getIdToken(false).getResult().getToken());
    // blockingFirst waits for the call's first result, so the backend account exists before the
    // screen tries the address.
    ApiClient.getInstance().apiService.signUp(request).blockingFirst();
    old.delete();
    type(activity.signUpBinding.email, held);
    tap(activity.signUpBinding.signUp);
    assertTrue(waitFor(() -> activity.dialog.isShowing()
        && activity.getString(R.string.email_already_in_use).equals(message(activity.dialog))));
    // The negative button is the go-back choice, and pressing it must finish the activity.
    activity.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertTrue(waitFor(activity::isFinishing));
  }
}
