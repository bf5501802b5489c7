package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.JsonObject;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxData;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;

import app.standin.LoyaltyBackend;
import messageinbox.ui.MessageInboxDetailsFragment;
import messageinbox.ui.MessageInboxFragment;

/** Message details: opening a message shows it and marks it read; the unread count and badge follow. */
public class MessageDetailsJobTest extends MoreScreensJobTest {

  @Test
  public void openingTheOnlyNewMessageShowsItMarksItReadAndClearsTheBadge() {
    String uid = signUp();
    LoyaltyBackend.Account account = servers.backend.account(uid);
    // Only the newest message (m5) is still new.
    for (JsonObject message : account.messages) {
      if (!"m5".equals(message.get("id").getAsString())) {
        message.addProperty("state", "read");
      }
    }
    MainActivity main = openMore();
    MessageInboxFragment inbox = openInbox(main);
    assertEquals(1, unread(inbox));
    BadgeDrawable badge = main.binding4.bottomNavigation.getOrCreateBadge(R.id.action_more);
    // The More tab badge follows the unread count.
    assertTrue(waitFor(badge::isVisible));

    // Row 0 is the newest message, m5.
    row(inbox.binding.recyclerView, 0).findViewById(R.id.inbox_layout).performClick();
    MessageInboxDetailsFragment details = waitForScreen(main, MessageInboxDetailsFragment.class);
    assertEquals("Store hours", details.binding.titleText.getText().toString());
    assertEquals("5/15/2026", details.binding.dateText.getText().toString());
    assertEquals("Midtown now stays open until 9 PM on Fridays.", details.binding.descriptionText.getText().toString());
    assertEquals(View.VISIBLE, details.binding.card.getVisibility());

    // m5 is fifth in the account's list. Opening it must turn its state to read on the backend as
    // well as in the app.
    assertTrue(waitFor(() -> "read".equals(account.messages.get(4).get("state").getAsString())));
    assertTrue(waitFor(() -> unread(inbox) == 0));
    assertEquals("read", ((MessageInboxData) inbox.adapter.getItem(0)).getState());
    assertTrue(waitFor(() -> !badge.isVisible()));
  }

  @Test
  public void openingAMessageAgainDoesNotCountItTwice() {
    signUp();
    MainActivity main = openMore();
    MessageInboxFragment inbox = openInbox(main);
    assertEquals(5, unread(inbox));
    row(inbox.binding.recyclerView, 1).findViewById(R.id.inbox_layout).performClick();
    MessageInboxDetailsFragment details = waitForScreen(main, MessageInboxDetailsFragment.class);
    assertEquals("Spring menu", details.binding.titleText.getText().toString());
    // Opening one of the five new messages leaves four.
    assertTrue(waitFor(() -> unread(inbox) == 4));

    details.binding.appBar.backButton.performClick();
    MessageInboxFragment back = waitForScreen(main, MessageInboxFragment.class);
    row(back.binding.recyclerView, 1).findViewById(R.id.inbox_layout).performClick();
    waitForScreen(main, MessageInboxDetailsFragment.class);
    // The condition never holds, so the result is ignored. The call only gives a second, unwanted
    // decrement time to show before the count is checked.
    waitFor(() -> false);
    assertEquals(4, unread(inbox));
  }

  private static int unread(MessageInboxFragment inbox) {
    // Defaults to 0 when the count was never stored.
    return inbox.viewModel.repository.prefsStore.preferences.getInt("PREF_MSG_UNREAD_COUNT", 0);
  }
}
