/*
 * Buys rewards from the Rewards tab catalogue as a member whose sheet shows 100 points, against a
 * test backend that keeps the balance and the bought offers. The first catalogue item opens a
 * tagged purchase sheet; buying brings a tagged success sheet, and closing or redeeming there
 * refreshes the tab. The helpers wait for a row holder or a sheet's view to exist before reading
 * it, since both appear only after the screen has loaded them. Other tests recreate the screen
 * mid-flow and lower the backend balance before buying.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.rewards.PagingBrowseAndPurchase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.rewards.dialogs.RedeemDialog;
import app.ui.helper.AppUtils;
import app.ui.home.HomeFragment;
import app.ui.rewards.RewardsFragment;

/** Purchase a reward: the sheet, the purchase through the backend, the success sheet. */
public class PurchaseRewardJobTest extends MemberJobTest {

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  /** Taps the first reward of the catalogue and gives the purchase sheet's view. */
  private static View openCookieSheet(MainActivity main, RewardsFragment rewards) {
    RecyclerView grid = rewards.binding.itemsList;
    // The grid fills after a load, so this waits until row 0 is bound as a reward holder before
    // tapping its click area.
    assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(0) instanceof PagingBrowseAndPurchase.RewardViewHolder));
    ((PagingBrowseAndPurchase.RewardViewHolder) grid.findViewHolderForAdapterPosition(0)).clickArea.performClick();
    return sheet(main.getSupportFragmentManager(), "PurchaseDialog");
  }

  /**
   * Both checks are needed: the fragment is found as soon as it is added, its view only once it is
   * created.
   */
  private static View sheet(FragmentManager fragments, String tag) {
    assertTrue(waitFor(() -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).getView() != null));
    return fragments.findFragmentByTag(tag).getView();
  }

  @Test
  public void memberBuysARewardAndClosesTheSuccessSheet() {
    MainActivity main = mainSignedIn(100, 0).get();
    RewardsFragment rewards = rewardsTab(main);
    View sheet = openCookieSheet(main, rewards);
    assertEquals("Free Cookie", text(sheet, R.id.tv_product));
    // 100 current points and a cost passed as -40 give the 60 remaining shown on the sheet.
    assertEquals(AppUtils.formatPoints(100, false), text(sheet, R.id.tv_current_ponts));
    assertEquals(AppUtils.formatPoints(-40, true), text(sheet, R.id.tv_cost));
    assertEquals(AppUtils.formatPoints(60, false), text(sheet, R.id.tv_remaining_points));
    // The cookie has two terms, each a child of the terms layout.
    assertEquals(2, ((LinearLayout) sheet.findViewById(R.id.ll_terms)).getChildCount());
    sheet.findViewById(R.id.bt_purchase).performClick();
    View success = sheet(main.getSupportFragmentManager(), "PurchaseSuccessDialog");
    // The backend balance is already 100 - 40 = 60 when the success sheet shows.
    assertEquals(60, (int) servers.points(uid));
    // The expected line is the string resource filled with the formatted 60 and rendered from
    // HTML, compared as plain text.
    assertEquals(Html.fromHtml(main.getString(R.string.points_left_in_wallet, AppUtils.formatPoints(60, false))).toString(),
        text(success, R.id.tv_points_left));
    assertEquals(View.VISIBLE, success.findViewById(R.id.tv_expires_in).getVisibility());
    // closing refreshes the balance, the catalogue's prices and the wallet
    success.findViewById(R.id.purchase_rewards_success_cancel_button).performClick();
    // The title begins with the balance, so a prefix of "60 " confirms the refreshed points.
    assertTrue(waitFor(() -> rewards.binding.titleText.getText().toString().startsWith("60 ")));
    assertEquals(60, rewards.rewardsAdapter.userPoints);
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 1));
    // the drink at 75 points is out of reach now
    RecyclerView grid = rewards.binding.itemsList;
    // A card that intercepts ACTION_DOWN keeps the touch from its children, which is how row 2
    // blocks taps once 60 points fall short of its price.
    assertTrue(waitFor(() -> ((PagingBrowseAndPurchase.RewardViewHolder) grid.findViewHolderForAdapterPosition(2)).cardLayout
        .onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0))));
  }

  @Test
  public void redeemOnTheSuccessSheetShowsTheCode() {
    MainActivity main = mainSignedIn(100, 0).get();
    RewardsFragment rewards = rewardsTab(main);
    openCookieSheet(main, rewards).findViewById(R.id.bt_purchase).performClick();
    View success = sheet(main.getSupportFragmentManager(), "PurchaseSuccessDialog");
    success.findViewById(R.id.purchase_rewards_success_reedem_button).performClick();
    FragmentManager children = rewards.getChildFragmentManager();
    // The redeem dialog sits in the rewards fragment's child manager under an empty tag, and its
    // barcode view exists only once the dialog's view is built.
    assertTrue(waitFor(() -> children.findFragmentByTag("") instanceof RedeemDialog
        && ((RedeemDialog) children.findFragmentByTag("")).barcodeTextView != null));
    RedeemDialog redeem = (RedeemDialog) children.findFragmentByTag("");
    // The code shown is that of the first offer in the backend account, the one the purchase
    // added.
    assertEquals(servers.backend.account(uid).offers.get(0).code, redeem.barcodeTextView.getText().toString());
    // Redeeming leaves the title at 60, so no further points are taken.
    assertTrue(rewards.binding.titleText.getText().toString().startsWith("60 "));
  }

  @Test
  public void screenRecreatedWhileEitherSheetShowsComesBackHome() {
    ActivityController<MainActivity> screen = mainSignedIn(100, 0);
    openCookieSheet(screen.get(), rewardsTab(screen.get()));
    // Recreating while the purchase sheet shows returns to Home, so the tab is opened again for
    // the second case.
    screen.recreate();
    waitForScreen(screen.get(), HomeFragment.class);

    openCookieSheet(screen.get(), rewardsTab(screen.get())).findViewById(R.id.bt_purchase).performClick();
    sheet(screen.get().getSupportFragmentManager(), "PurchaseSuccessDialog");
    // Recreating while the success sheet shows also returns to Home.
    screen.recreate();
    waitForScreen(screen.get(), HomeFragment.class);
  }

  @Test
  public void pointsShortShowsTheErrorAndKeepsTheBalance() {
    MainActivity main = mainSignedIn(100, 0).get();
    RewardsFragment rewards = rewardsTab(main);
    View sheet = openCookieSheet(main, rewards);
    // the balance was spent elsewhere since the screen loaded it
    servers.backend.setPoints(uid, 10);
    sheet.findViewById(R.id.bt_purchase).performClick();
    assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
    assertFalse(rewards.binding.progressBar.isShowing());
    assertEquals(10, (int) servers.points(uid));
    assertTrue(main.getSupportFragmentManager().findFragmentByTag("PurchaseSuccessDialog") == null);
  }
}
