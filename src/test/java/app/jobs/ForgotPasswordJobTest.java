/*
 * Drives the forgot-password screen reached from login. A known address gets a reset mail and the
 * success text; a malformed or unknown one gets its own error. Mails are checked through
 * FirebaseAuth's outbox.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.Outbox;
import com.obvefen.chickensaladchick.view.login.ForgotPasswordActivity;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Forgot password: from the login screen, the reset e-mail is sent and the success text shown. */
public class ForgotPasswordJobTest extends AccountJobTest {

  private static ForgotPasswordActivity openFromLogin() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.binding.forgotPasswordText.performClick();
    // The forgot screen is built from the intent the login screen started, just as that screen
    // asked for it.
    return Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted(login)).setup().get();
  }

  @Test
  public void resetEmailIsSentAndSuccessShown() {
    launch();
    String email = newEmail();
    // The account has to exist for the reset to succeed; the task this returns is not checked.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
    ForgotPasswordActivity forgot = openFromLogin();
    assertEquals(View.GONE, forgot.binding.successText.getVisibility());
    // Counting the mails first makes this test's mail sit at a known index, whatever earlier tests
    // sent.
    int mails = FirebaseAuth.getInstance().outbox.size();
    type(forgot.binding.emailInput, email);
    tap(forgot.binding.continueButton);
    assertTrue(waitFor(() -> forgot.binding.successText.getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, forgot.binding.continueButton.getVisibility());
    Outbox.Mail mail = FirebaseAuth.getInstance().outbox.get(mails);
    assertEquals(email, mail.to);
    assertEquals(Outbox.RESET_PASSWORD, mail.kind);
  }

  @Test
  public void badAndUnknownAddressesShowTheirErrors() {
    launch();
    ForgotPasswordActivity forgot = openFromLogin();
    type(forgot.binding.emailInput, "nobody@");
    tap(forgot.binding.continueButton);
    // A malformed address is rejected on the field at once, with no wait.
    assertEquals(forgot.getString(R.string.invalid_email), forgot.binding.emailInput.getError().toString());

    type(forgot.binding.emailInput, newEmail());
    tap(forgot.binding.continueButton);
    assertTrue(waitFor(() -> forgot.dialog != null && forgot.dialog.isShowing()));
    assertEquals(forgot.getString(R.string.send_password_link_error), message(forgot.dialog));
    // Unlike after success, the continue button stays visible after this error.
    assertEquals(View.VISIBLE, forgot.binding.continueButton.getVisibility());
  }
}
