/*
 * Drives the Rewards tab through four cases on a seeded backend. Each test opens the main screen
 * with mainSignedIn or mainAsGuest, then the tab with rewardsTab, and waits on adapter counts and
 * visibility because loading is asynchronous. The wallet cases check paging: ten offers come
 * first, scrolling past them asks for the rest, and a page that comes back empty must still end
 * the list. The guest case keeps one ActivityController so the same fragment can be checked again
 * after sign-up and log-in.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.Rewards;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.rewards.PagingBrowseAndPurchase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.ui.rewards.RewardsFragment;

/** Rewards tab: the member's balance, catalogue and wallet; the guest's catalogue and sign-up panel. */
public class RewardsJobTest extends MemberJobTest {

  @Test
  public void memberSeesBalanceCatalogueAndPagedWallet() {
    // This member has a balance of 100 and twelve wallet offers, going by the balance title and
    // the wallet count checked below.
    MainActivity main = mainSignedIn(100, 12).get();
    RewardsFragment rewards = rewardsTab(main);
    assertTrue(waitFor(() -> rewards.binding.titleText.getText().toString().startsWith("100 ")));
    assertEquals(View.VISIBLE, rewards.binding.container.getVisibility());
    // catalogue: all six rewards, those above 100 points refuse touches
    assertTrue(waitFor(() -> rewards.rewardsAdapter.getDataCount() == 6));
    RecyclerView grid = rewards.binding.itemsList;
    // The holder at position 5 must be bound before it can be fetched, so this wait comes before
    // the touch checks.
    assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(5) != null));
    assertFalse(blocksTouches(grid, 0));
    // Position 0 takes touches and position 3 intercepts them, so the reward at index 3 is one
    // priced above the 100-point balance.
    assertTrue(blocksTouches(grid, 3));
    assertEquals("Free Party Tray", ((Rewards) rewards.rewardsAdapter.getItem(5)).getTitle());
    // wallet: the first page of ten, the rest once the list is scrolled to its end
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 10));
    RecyclerView wallet = rewards.binding.chipsList;
    // Scrolling to 13, past the last of the ten loaded rows, is what makes the wallet ask for its
    // next page, which brings the total to twelve.
    wallet.smoothScrollToPosition(13);
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 12));
    assertTrue(rewards.walletAdapter.endReached);
    assertEquals(View.GONE, rewards.binding.rightPanel.emptyLayout.getVisibility());
  }

  @Test
  public void walletPageLeftEmptyByAnExpiredOfferEndsTheWallet() {
    MainActivity main = mainSignedIn(100, 11).get();
    RewardsFragment rewards = rewardsTab(main);
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 10));
    // the eleventh offer runs out before the wallet is scrolled to its end
    backend().account(uid).offers.get(10).expires = System.currentTimeMillis();
    rewards.binding.chipsList.smoothScrollToPosition(13);
    assertTrue(waitFor(() -> rewards.walletAdapter.endReached));
    // This checks getItemCount, the adapter's whole row count, not just its data count, so no
    // extra row may remain beside the ten offers.
    assertTrue(waitFor(() -> rewards.walletAdapter.getItemCount() == 10));
  }

  @Test
  public void guestSeesCatalogueAndCreateAccountPanelThenReloadsSignedIn() {
    // The controller is kept so this same activity can be paused, stopped and restarted around the
    // sign-in.
    ActivityController<MainActivity> controller = mainAsGuest();
    MainActivity main = controller.get();
    RewardsFragment rewards = rewardsTab(main);
    assertTrue(waitFor(() -> rewards.rewardsAdapter.getDataCount() == 6));
    assertEquals(View.GONE, rewards.binding.container.getVisibility());
    assertEquals(View.GONE, rewards.binding.chipsList.getVisibility());
    assertEquals(main.getString(R.string.create_account_reward_offer), rewards.binding.rightPanel.messageText.getText().toString());
    // The guest panel's button must start LoginActivity. Robolectric records the intent rather
    // than running it, and that intent is later handed to logIn.
    rewards.binding.rightPanel.actionButton.performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // the member signs up and logs in, then comes back to the tab
    controller.pause().stop();
    // uptimeMillis makes the address differ from run to run, so signUp does not meet an account
    // that already exists.
    String email = "guest" + SystemClock.uptimeMillis() + "@example.com";
    signUp(email, "secret123");
    logIn(next, email, "secret123");
    controller.restart().resume();
    assertTrue(waitFor(() -> rewards.walletMode && rewards.binding.container.getVisibility() == View.VISIBLE));
    assertEquals(View.VISIBLE, rewards.binding.chipsList.getVisibility());
    assertTrue(waitFor(() -> rewards.rewardsAdapter.getDataCount() == 6));
    assertTrue(rewards.binding.titleText.getText().toString().startsWith("100 "));
  }

  @Test
  public void tappingThePointsOpensTheEarnPointsDialog() {
    // A guest is enough here. The test only checks that tapping the title adds the dialog tagged
    // PointsInfoDialog to the activity's fragment manager.
    MainActivity main = mainAsGuest().get();
    RewardsFragment rewards = rewardsTab(main);
    rewards.binding.titleText.performClick();
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PointsInfoDialog") != null));
  }

  /**
   * Sends a synthetic ACTION_DOWN at (1,1) to the card's onInterceptTouchEvent. It returns true
   * when the card keeps the touch from its children, which the test reads as refusing touches.
   */
  private static boolean blocksTouches(RecyclerView grid, int position) {
    PagingBrowseAndPurchase.RewardViewHolder holder =
        (PagingBrowseAndPurchase.RewardViewHolder) grid.findViewHolderForAdapterPosition(position);
    long now = SystemClock.uptimeMillis();
    return holder.cardLayout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
  }
}
