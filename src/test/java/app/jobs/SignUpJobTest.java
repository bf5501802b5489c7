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
    assertFalse(activity.binding3.signUp.isEnabled());
    String email = newEmail();
    type(activity.binding3.firstName, "Ada");
    type(activity.binding3.lastName, "Lovelace");
    type(activity.binding3.gender, "Female");
    type(activity.binding3.email, email);
    type(activity.binding3.password, PASSWORD);
    type(activity.binding3.reEnterPassword, PASSWORD);
    type(activity.binding3.phoneNumber, "4045550123");
    pickDate(activity.binding3.dob, 1990, 0, 5);
    // the country list loads from countries.json with the USA picked
    assertTrue(waitFor(() -> "United States".equals(
        activity.binding3.country.getEditText().getText().toString())));
    clickEndIcon(activity.binding3.state);
    assertTrue(waitFor(() -> activity.listDialog != null && activity.listDialog.isAdded()));
    pick(activity.listDialog, "Georgia");
    type(activity.binding3.streetAddress, "1 Peachtree St");
    type(activity.binding3.city, "Atlanta");
    type(activity.binding3.zipCode, "30303");
    activity.listDialog = null;
    clickEndIcon(activity.binding3.cscStore);
    assertTrue(waitFor(() -> activity.listDialog != null && activity.listDialog.isAdded()));
    pick(activity.listDialog, "Midtown");
    assertTrue(activity.binding3.signUp.isEnabled());

    tap(activity.binding3.signUp);
    assertTrue(waitFor(() -> activity.verificationDialog.isShowing()));
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    LoyaltyBackend.Account account = servers.backend.account(uid);
    JsonObject profile = account.profile;
    assertEquals("Ada", profile.get("first_name").getAsString());
    assertEquals("f", profile.get("gender").getAsString());
    assertEquals("1990-01-05", profile.get("dob").getAsString());
    assertEquals("USA", profile.get("country").getAsString());
    assertEquals("GA", profile.get("state").getAsString());
    assertEquals("Midtown", profile.get("favorite_store").getAsString());
    assertEquals("30303", profile.get("zipcode").getAsString());

    FirebaseAuth.getInstance().outbox.get(FirebaseAuth.getInstance().outbox.size() - 1)
        .openVerificationLink();
    Intent[] next = new Intent[1];
    assertTrue(waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
  }

  @Test
  public void fieldRulesAndErrorsFromFirebaseAndTheServer() {
    launch();
    SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    type(activity.binding3.email, "not-an-email");
    type(activity.binding3.password, PASSWORD);
    type(activity.binding3.reEnterPassword, PASSWORD + "x");
    type(activity.binding3.phoneNumber, "12345");
    assertEquals(activity.getString(R.string.invalid_email), activity.binding3.email.getError().toString());
    assertEquals(activity.getString(R.string.passwords_dont_match),
        activity.binding3.reEnterPassword.getError().toString());
    assertFalse(activity.binding3.signUp.isEnabled());

    // the e-mail of an account made elsewhere: Firebase refuses it
    String taken = newEmail();
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(taken, PASSWORD);
    type(activity.binding3.email, taken);
    type(activity.binding3.reEnterPassword, PASSWORD);
    assertTrue(activity.binding3.signUp.isEnabled());
    tap(activity.binding3.signUp);
    assertTrue(waitFor(() -> activity.dialog != null && activity.dialog.isShowing()));
    assertEquals("The email address is already in use by another account.", message(activity.dialog));
    activity.dialog.dismiss();

    // a phone number the server refuses: its message, and the new Firebase account is removed
    String email = newEmail();
    type(activity.binding3.email, email);
    tap(activity.binding3.signUp);
    assertTrue(waitFor(() -> activity.dialog.isShowing()));
    assertEquals(activity.getString(R.string.invalid_phone_number), message(activity.dialog));
    assertFalse(activity.verificationDialog.isShowing());
    assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD).getException()
        instanceof com.google.firebase.auth.FirebaseAuthInvalidUserException);
    activity.dialog.dismiss();

    // an e-mail the backend holds for an account Firebase no longer has: go back or go to login
    String held = newEmail();
    FirebaseUser old = FirebaseAuth.getInstance().createUserWithEmailAndPassword(held, PASSWORD).getResult().getUser();
    SignUpRequest request = new SignUpRequest.Builder().setName("Ada", "Lovelace").build();
    request.setToken(old.getIdToken(false).getResult().getToken());
    ApiClient.getInstance().apiService.signUp(request).blockingFirst();
    old.delete();
    type(activity.binding3.email, held);
    tap(activity.binding3.signUp);
    assertTrue(waitFor(() -> activity.dialog.isShowing()
        && activity.getString(R.string.email_already_in_use).equals(message(activity.dialog))));
    activity.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertTrue(waitFor(activity::isFinishing));
  }
}
