/*
 * Drives deleting an inbox message from its details screen. Confirming the dialog deletes the
 * message on the backend and returns to a list without it. Cancelling keeps both the screen and
 * the message. The backend's per-account message list is used both to seed the inbox and to check
 * each message's state afterwards. The inbox's title text stays hidden while messages remain and
 * shows once the list is empty.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cardeeo.chickensaladchick.R;
import com.google.gson.JsonObject;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxData;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.standin.LoyaltyBackend;
import messageinbox.ui.MessageInboxDetailsFragment;
import messageinbox.ui.MessageInboxFragment;

/** Delete a message: confirmed, the backend deletes it and the list lacks it; cancelled, it stays. */
public class DeleteMessageJobTest extends MoreScreensJobTest {

  @Test
  public void confirmedDeleteRemovesTheMessageAndReturnsToTheList() {
    String uid = signUp();
    MainActivity main = openMore();
    MessageInboxFragment inbox = openInbox(main);
    // Row 2 of the seeded inbox is message m3, as the checks below rely on.
    MessageInboxDetailsFragment details = openDetails(main, inbox, 2);
    assertEquals("Double points week", details.binding.titleText.getText().toString());

    details.binding.deleteMessageText.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    MessageInboxFragment back = waitForScreen(main, MessageInboxFragment.class);
    assertTrue(waitFor(() -> state(servers.backend.account(uid), "m3").equals("deleted")));
    assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
    // Five seeded messages, less the deleted one, leave four.
    assertEquals(4, back.adapter.getDataCount());
    for (int i = 0; i < back.adapter.getDataCount(); i++) {
      assertFalse("m3".equals(((MessageInboxData) back.adapter.getItem(i)).getId()));
    }
    // Both the adapter's data and the count the RecyclerView sees must drop, so the rows on screen
    // match the data.
    assertEquals(4, back.binding.recyclerView.getAdapter().getItemCount());
    assertEquals(View.GONE, back.binding.titleText.getVisibility());
  }

  @Test
  public void cancelledDeleteKeepsTheMessage() {
    String uid = signUp();
    MainActivity main = openMore();
    MessageInboxFragment inbox = openInbox(main);
    MessageInboxDetailsFragment details = openDetails(main, inbox, 0);
    details.binding.deleteMessageText.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // The condition never holds and the result is ignored; the call only lets queued work run
    // before the dialog and screen are checked.
    waitFor(() -> false);
    assertFalse(dialog.isShowing());
    // The same instance: cancelling neither closes nor replaces the details screen.
    assertTrue(waitForScreen(main, MessageInboxDetailsFragment.class) == details);
    assertEquals("read", state(servers.backend.account(uid), "m5"));
    assertEquals(5, inbox.adapter.getDataCount());
  }

  @Test
  public void deletingTheLastMessageShowsTheEmptyText() {
    String uid = signUp();
    // Marks every message except m5 as deleted before the inbox loads, so the inbox opens with one
    // row.
    for (JsonObject message : servers.backend.account(uid).messages) {
      if (!"m5".equals(message.get("id").getAsString())) {
        message.addProperty("state", "deleted");
      }
    }
    MainActivity main = openMore();
    MessageInboxFragment inbox = openInbox(main);
    assertEquals(1, inbox.adapter.getDataCount());
    MessageInboxDetailsFragment details = openDetails(main, inbox, 0);
    details.binding.deleteMessageText.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    MessageInboxFragment back = waitForScreen(main, MessageInboxFragment.class);
    assertTrue(waitFor(() -> back.adapter.getDataCount() == 0));
    assertEquals(View.VISIBLE, back.binding.titleText.getVisibility());
    // After the last delete the empty text shows and no rows remain.
    assertEquals(0, back.binding.recyclerView.getAdapter().getItemCount());
  }

  private static MessageInboxDetailsFragment openDetails(MainActivity main, MessageInboxFragment inbox, int position) {
    row(inbox.binding.recyclerView, position).findViewById(R.id.inbox_layout).performClick();
    return waitForScreen(main, MessageInboxDetailsFragment.class);
  }

  /**
   * Scans the account's messages for the id and returns that message's state, or null when no id
   * matches.
   */
  private static String state(LoyaltyBackend.Account account, String id) {
    for (JsonObject message : account.messages) {
      if (id.equals(message.get("id").getAsString())) {
        return message.get("state").getAsString();
      }
    }
    return null;
  }
}
