package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Base of the locations, order and scan job tests: a member signed up through the sign-up screen,
 * the main screen on a tab, and the dialogs and connection state those screens use.
 */
public abstract class StoreAreaJobTest extends JobTest {
  /**
   * Counts sign-ups in this JVM. Together with nanoTime, it keeps every generated e-mail unique
   * across tests.
   */
  private static int accounts;

  /** Signs a member up through SignUpActivity, with or without a name, and gives the uid. */
  protected static String signUp(String firstName, String lastName) {
    SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    // For example "store1.<nanoTime>@example.com".
    String email = "store" + (++accounts) + "." + System.nanoTime() + "@example.com";
    type(signUp.signUpBinding.firstName, firstName);
    type(signUp.signUpBinding.lastName, lastName);
    type(signUp.signUpBinding.email, email);
    type(signUp.signUpBinding.password, "secret12");
    type(signUp.signUpBinding.reEnterPassword, "secret12");
    signUp.signUpBinding.signUp.performClick();
    assertTrue(waitFor(() -> signUp.verificationDialog.isShowing()));
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // Opening the newest verification link completes sign-up and starts main.
    auth.outbox.get(auth.outbox.size() - 1).openVerificationLink();
    assertEquals(MainActivity.class.getName(), nextStarted(signUp).getComponent().getClassName());
    return auth.getCurrentUser().getUid();
  }

  /** Starts the app from its launcher, which signs a guest in anonymously. */
  protected static void startAsGuest() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
  }

  /** The next activity started by the app, leaving out the system's permission requests. */
  protected static Intent nextStarted(Activity activity) {
    // A one-element array carries the intent out of the lambda.
    Intent[] next = new Intent[1];
    assertTrue("started activity", waitFor(() -> {
      // Permission requests show up as started activities with the REQUEST_PERMISSIONS action, and
      // several may be queued. The loop reads past all of them to reach the app's own next
      // activity, or null.
      do {
        next[0] = shadowOf(activity).getNextStartedActivity();
      } while (next[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
      return next[0] != null;
    }));
    return next[0];
  }

  /** The main screen, on the given bottom tab; a guest comes through the launcher first. */
  protected static MainActivity openTab(int tabId) {
    // Only when nobody is signed in; a member created by signUp keeps that account.
    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
      startAsGuest();
    }
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.binding4.bottomNavigation.setSelectedItemId(tabId);
    return main;
  }

  /** Lays the list out at a size that shows its rows. */
  protected static void layOut(RecyclerView list) {
    // Exact specs give the list a fixed box of 1080 by 4000 pixels, so it lays out its rows
    // without a parent.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
  }

  /** Turns the device's network off, as the application and the screen see it. */
  protected static void goOffline(Activity activity) {
    // Both the application's and the activity's connectivity service are cleared, so the network
    // is off whichever context is asked.
    for (Context context : new Context[] {RuntimeEnvironment.getApplication(), activity}) {
      shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
          .setActiveNetworkInfo(null);
    }
  }

  /** The dialog shown last, when it is still showing and is not the given earlier one. */
  protected static AlertDialog newDialog(Dialog before) {
    Dialog d = ShadowDialog.getLatestDialog();
    // Gives null while the latest dialog is the old one, is not showing, or is not an AlertDialog,
    // so waiters keep polling.
    return d != before && d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
  }

  /** Waits for a new alert dialog after the given one and gives it. */
  protected static AlertDialog waitForDialog(Dialog before) {
    assertTrue("dialog", waitFor(() -> newDialog(before) != null));
    return newDialog(before);
  }

  protected static String title(AlertDialog dialog) {
    return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
  }

  protected static String message(AlertDialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /**
   * Taps the view; the app's buttons drop a second tap within a second, so this waits until the
   * tap is taken.
   */
  protected static void tap(View view) {
    // The result of performClick is what gets polled, so a tap the button drops is retried until
    // one is taken.
    assertTrue("tap taken", waitFor(view::performClick));
  }

  protected static void press(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    // Idling the main looper runs the work the button posted, so its effect is visible when this
    // returns.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  protected static String string(int id, Object... args) {
    return RuntimeEnvironment.getApplication().getString(id, args);
  }

  static final int YES = DialogInterface.BUTTON_POSITIVE;
  static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
