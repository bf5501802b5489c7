package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.cardeeo.chickensaladchick.R;
import com.google.gson.JsonObject;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxData;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.messageinbox.MessageInboxAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.more.MoreFragment;
import app.standin.LoyaltyBackend;
import messageinbox.ui.MessageInboxFragment;

/** Message inbox: the user's messages, five a page, new ones bold with a badge; guests load none. */
public class MessageInboxJobTest extends MoreScreensJobTest {

  @Test
  public void messagesLoadFiveAPageNewOnesBoldWithBadgeAndMoreAtTheEnd() {
    String uid = signUp();
    LoyaltyBackend.Account account = servers.backend.account(uid);
    // A sixth, older message that has been read, so a second page is due.
    JsonObject older = account.messages.get(0).deepCopy();
    older.addProperty("id", "m0");
    older.addProperty("title", "Older news");
    older.addProperty("created_at", "2025-12-01T15:00:00Z");
    older.addProperty("state", "read");
    // Appended with the oldest created_at, which makes six messages, one more than a page.
    account.messages.add(older);

    MainActivity main = openMore();
    MessageInboxFragment inbox = openInbox(main);
    // The first page holds five; binding the rows near its end asks for the next page.
    assertTrue(waitFor(() -> inbox.adapter.getDataCount() == 6));
    assertEquals("Store hours", ((MessageInboxData) inbox.adapter.getItem(0)).getTitle());
    MessageInboxAdapter.InboxViewHolder first = (MessageInboxAdapter.InboxViewHolder)
        inbox.binding.recyclerView.getChildViewHolder(row(inbox.binding.recyclerView, 0));
    assertEquals(View.VISIBLE, first.badgeIcon.getVisibility());
    assertEquals(ResourcesCompat.getFont(main, R.font.gotham_bold), first.titleView.getTypeface());
    // The list shows a two-digit year; the details screen shows four digits.
    assertEquals("5/15/26", first.dateView.getText().toString());

    MessageInboxAdapter.InboxViewHolder last = (MessageInboxAdapter.InboxViewHolder)
        inbox.binding.recyclerView.getChildViewHolder(row(inbox.binding.recyclerView, 5));
    assertEquals("Older news", last.titleView.getText().toString());
    // A read message hides its badge with INVISIBLE and uses the normal font.
    assertEquals(View.INVISIBLE, last.badgeIcon.getVisibility());
    assertEquals(ResourcesCompat.getFont(main, R.font.gotham_normal), last.titleView.getTypeface());
    // Only the five seeded messages count as unread; the read sixth one adds nothing.
    assertEquals(5, inbox.viewModel.repository.prefsStore.preferences.getInt("PREF_MSG_UNREAD_COUNT", 0));
    // Pagination is null once the last page has loaded.
    assertNull(inbox.viewModel.pagination);
  }

  @Test
  public void guestSeesNothingToLoad() {
    MainActivity main = openMore();
    waitForScreen(main, MoreFragment.class).openMessageInbox();
    MessageInboxFragment inbox = waitForScreen(main, MessageInboxFragment.class);
    // A guest gives no condition to wait for, so this waits out the full time before checking that
    // nothing loaded.
    waitFor(() -> false);
    assertEquals(View.GONE, inbox.binding.recyclerView.getVisibility());
    assertNull(inbox.adapter);
  }
  @Test
  public void aRefusedListShowsTheErrorAndNoUnreadCount() {
    String uid = signUp();
    // The backend no longer knows the app's user id, so it refuses the list.
    servers.backend.account(uid).userId = "someone-else";
    MainActivity main = openMore();
    MessageInboxFragment inbox = tapRow(main, R.string.message_inbox, MessageInboxFragment.class);
    // the refusal stores no unread messages and shows its dialog
    assertTrue(waitFor(() -> inbox.viewModel.repository.prefsStore.preferences.getInt("PREF_MSG_UNREAD_COUNT", -1) == 0
        && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    assertEquals(0, inbox.adapter.getDataCount());
    assertFalse(inbox.binding.listContainer.isShowing());
  }
}
