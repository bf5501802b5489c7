package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.Outbox;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.login.listener.CountryPickerDialog;
import app.more.MoreFragment;
import e.g.a.i.profile.ProfileFragment;

/** Helpers of the account jobs: filling the app's forms and pickers as a user does. */
public abstract class AccountJobTest extends JobTest {
  protected static final String PASSWORD = "secret12";
  /**
   * The counter is static and never reset, so it keeps counting across every test in the JVM.
   */
  private static int accounts;

  /** Opens the app from the launcher, as a new user does: signed in anonymously, on the main screen. */
  protected static Intent launch() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The splash navigates asynchronously, so nextStarted waits for the intent instead of reading
    // it at once.
    Intent next = nextStarted(splash);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    return next;
  }

  /** The picker the screen opened last, once it shows. */
  protected static CountryPickerDialog picker(FragmentActivity activity, CountryPickerDialog before) {
    // A one-element array lets the lambda hand out the fragment it found.
    Object[] found = new Object[1];
    // The picker must be a different instance from before and must be added, so a stale picker
    // from an earlier opening is not returned.
    assertTrue(waitFor(() -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag("Dialog"))
        instanceof CountryPickerDialog && found[0] != before && ((CountryPickerDialog) found[0]).isAdded()));
    return (CountryPickerDialog) found[0];
  }

  protected static String text(TextInputLayout layout) {
    // This assumes the layout has an EditText.
    return layout.getEditText().getText().toString();
  }

  /** A new address for each account a test makes. */
  protected static String newEmail() {
    // The counter keeps addresses unique within a run, and nanoTime keeps them unique across runs,
    // e.g. "user3.<nanoTime>@example.com".
    return "user" + (++accounts) + "." + System.nanoTime() + "@example.com";
  }

  /**
   * Taps the button as a user does, a while after the last tap: the app's buttons drop a tap that
   * comes within a second of the one before by the wall clock.
   */
  protected static void tap(View button) {
    // idleFor runs queued main-looper work and advances the virtual clock. The sleep advances the
    // real wall clock the buttons check. The 1100 ms leaves a margin over the one-second window.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    try {
      Thread.sleep(1100);
    } catch (InterruptedException e) {
      // The interrupt flag is restored instead of being swallowed.
      Thread.currentThread().interrupt();
    }
    button.performClick();
  }

  protected static void clickEndIcon(TextInputLayout layout) {
    // This clicks Material's end-icon view, as a tap on the field's icon does.
    layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
  }

  /** Searches the open picker for the title and taps its row. */
  protected static void pick(CountryPickerDialog dialog, String title) {
    // searchView exists only once the dialog's view is created.
    assertTrue(waitFor(() -> dialog.searchView != null));
    dialog.searchView.setText(title);
    RecyclerView list = dialog.recyclerView;
    // The wait ends only when the top filtered row equals the title and every filtered row is laid
    // out. Child 0 is then that row, so the title must be the first match.
    assertTrue(waitFor(() -> !dialog.filteredCountries.isEmpty()
        && title.equals(dialog.filteredCountries.get(0).getTitle())
        && list.getChildCount() == dialog.filteredCountries.size()));
    list.getChildAt(0).findViewById(R.id.item_text).performClick();
  }

  /** Picks the date in the date picker that the field's icon opens. */
  protected static void pickDate(TextInputLayout layout, int year, int month, int day) {
    clickEndIcon(layout);
    // This assumes the latest dialog is the date picker the icon just opened; any other dialog
    // fails the cast.
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // The month is zero-based, as DatePicker takes it.
    picker.updateDate(year, month, day);
    // The positive button delivers the date to the app's OnDateSetListener.
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /**
   * Signs up through the sign-up screen with the required fields and opens the verification link,
   * until the app moves on to the main screen. Returns the intent of the main screen.
   */
  protected static Intent signUp(String email, String password) {
    // Sign-up starts from the anonymous session that launch leaves.
    launch();
    SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    type(activity.signUpBinding.firstName, "Ada");
    type(activity.signUpBinding.lastName, "Lovelace");
    type(activity.signUpBinding.email, email);
    type(activity.signUpBinding.password, password);
    type(activity.signUpBinding.reEnterPassword, password);
    tap(activity.signUpBinding.signUp);
    assertTrue(waitFor(() -> activity.verificationDialog.isShowing()));
    List<Outbox.Mail> outbox = FirebaseAuth.getInstance().outbox;
    // The last mail is the newest one, and it must be addressed to this account.
    Outbox.Mail mail = outbox.get(outbox.size() - 1);
    assertEquals(email, mail.to);
    // Opening the link verifies the account, which lets the app move on to the main screen.
    mail.openVerificationLink();
    Intent next = nextStarted(activity);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    return next;
  }

  /** Opens the screen the intent names, as the app started it. */
  protected static MainActivity openMain(Intent intent) {
    // The intent is passed so that its extras reach MainActivity as the app sent them.
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  /** Taps the More tab and waits for its list. */
  protected static MoreFragment openMore(MainActivity main) {
    // Selecting the item runs the bottom navigation's listener, as a tap does.
    main.binding4.bottomNavigation.setSelectedItemId(R.id.action_more);
    MoreFragment[] more = new MoreFragment[1];
    assertTrue(waitFor(() -> {
      Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
      more[0] = f instanceof MoreFragment ? (MoreFragment) f : null;
      return more[0] != null && more[0].adapter != null
          && more[0].binding.moreItemsList.getChildCount() > 0;
    }));
    return more[0];
  }

  /** Taps the More row with the title. */
  protected static void tapRow(MoreFragment more, int titleRes) {
    String title = more.getString(titleRes);
    RecyclerView list = more.binding.moreItemsList;
    // Only rows that are laid out are searched, so a row that is not laid out fails with an
    // AssertionError.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (title.equals(((TextView) row.findViewById(R.id.more_item_title)).getText().toString())) {
        row.findViewById(R.id.more_list_item_layout).performClick();
        return;
      }
    }
    throw new AssertionError("no row " + title);
  }

  /** The fragment the main screen shows once it is of the class. */
  protected static <F extends Fragment> F shown(MainActivity main, Class<F> type) {
    Object[] found = new Object[1];
    // The assignment inside isInstance keeps the fragment that was checked last.
    assertTrue(waitFor(() -> type.isInstance(found[0] =
        main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer))));
    return type.cast(found[0]);
  }

  /** Opens Edit profile from More and waits for the loaded form. */
  protected static ProfileFragment openProfile(MainActivity main) {
    tapRow(openMore(main), R.string.edit_profile);
    ProfileFragment profile = shown(main, ProfileFragment.class);
    // fields becomes non-null once the profile form has loaded.
    assertTrue(waitFor(() -> profile.fields != null));
    return profile;
  }

  /** The text of the dialog's message view. */
  protected static String message(Dialog dialog) {
    // This assumes a dialog with a standard message view.
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** The next screen the activity started. */
  protected static Intent nextStarted(Activity activity) {
    Intent[] next = new Intent[1];
    // getNextStartedActivity removes the intent it returns, so the next call yields the following
    // start.
    assertTrue(waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
    return next[0];
  }
}
