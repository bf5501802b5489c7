package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.robolectric.Robolectric;

import app.auth.AuthManager;
import app.more.MoreFragment;
import messageinbox.ui.MessageInboxFragment;

/**
 * Base of the More-area job tests: signs a user up through the sign-up screen, opens the main
 * screen on the More tab and taps its rows.
 */
public abstract class MoreScreensJobTest extends JobTest {
  /**
   * The counter plus nanoTime keeps sign-up addresses from repeating.
   */
  private static int accounts;

  /** Signs a new user up through SignUpActivity and follows the verification e-mail; gives the uid. */
  protected static String signUp() {
    SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    // For example, the first call gives more1.<nanos>@example.com.
    String email = "more" + (++accounts) + "." + System.nanoTime() + "@example.com";
    type(signUp.signUpBinding.firstName, "Ada");
    type(signUp.signUpBinding.lastName, "Lovelace");
    type(signUp.signUpBinding.email, email);
    type(signUp.signUpBinding.password, "secret12");
    type(signUp.signUpBinding.reEnterPassword, "secret12");
    signUp.signUpBinding.signUp.performClick();
    // The verification dialog shows once the account is made, and only then is its mail in the
    // outbox.
    assertTrue(waitFor(() -> signUp.verificationDialog.isShowing()));
    FirebaseAuth auth = FirebaseAuth.getInstance();
    auth.outbox.get(auth.outbox.size() - 1).openVerificationLink();
    Intent[] next = new Intent[1];
    assertTrue(waitFor(() -> (next[0] = shadowOf(signUp).getNextStartedActivity()) != null));
    // Verifying through the link makes the sign-up screen open MainActivity.
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    return auth.getCurrentUser().getUid();
  }

  /** The backend's user id of the signed-in user. */
  protected static String userId() {
    return AuthManager.instance.appStorage.getCurrentUserId();
  }

  /** The main screen on its More tab. */
  protected static MainActivity openMore() {
    // Built with no intent, not through the splash.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Selecting the item this way acts like a tap on the More tab.
    main.binding4.bottomNavigation.setSelectedItemId(R.id.action_more);
    MoreFragment more = waitForScreen(main, MoreFragment.class);
    assertTrue(waitFor(() -> more.adapter != null));
    return main;
  }

  /** Taps the More row with this title, and gives the screen it opens. */
  protected static <T extends Fragment> T tapRow(MainActivity main, int title, Class<T> screen) {
    MoreFragment more = waitForScreen(main, MoreFragment.class);
    assertTrue(waitFor(() -> more.adapter != null));
    String text = main.getString(title);
    // indexOf gives -1 when no row has this title, and the assertion then names the missing title.
    int position = java.util.Arrays.asList(more.adapter.items).indexOf(text);
    assertTrue(text, position >= 0);
    row(more.binding.moreItemsList, position).findViewById(R.id.more_list_item_layout).performClick();
    return waitForScreen(main, screen);
  }

  /** The Message inbox screen opened from the More row, with its first page loaded. */
  protected static MessageInboxFragment openInbox(MainActivity main) {
    MessageInboxFragment inbox = tapRow(main, R.string.message_inbox, MessageInboxFragment.class);
    // Waits for at least one message, so an empty inbox makes this assertion fail.
    assertTrue(waitFor(() -> inbox.adapter != null && inbox.adapter.getDataCount() > 0));
    return inbox;
  }

  /** The view of the list's row at this position, laying the list out first. */
  protected static View row(RecyclerView list, int position) {
    // The list is not laid out on its own here, so rows get no view holders until it is measured.
    // The 6000 px height fits every row the tests ask for, including the sixth inbox row.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 6000);
    // This gives null for a position that was never bound, and the assertion then names the row.
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("row " + position, holder);
    return holder.itemView;
  }
}
