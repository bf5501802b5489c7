/*
 * Starts the app from SplashActivity and checks the main screen's navigation. Each bottom tab
 * shows its fragment, and selectTab either shows a tab or reloads the current one. Home's buttons
 * push Order and Scan with a back view, back goes to Home and then asks once before exiting, and a
 * login result returns to Home. Each check reads the container through shown after running pending
 * fragment transactions. startApp is package-visible, and MoreBadgeJobTest reuses it to reach the
 * guest main screen.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.more.MoreFragment;
import app.order.ui.OrderFragment;
import app.scan.ui.ScanFragment;
import app.ui.home.HomeFragment;
import app.ui.rewards.RewardsFragment;

/**
 * Main tabs: after the launcher, the bottom navigation shows each tab's screen, Home's buttons push
 * Order and Scan, back follows its rules and the login prompt returns to Home.
 */
public class MainTabsJobTest extends JobTest {

  /** Starts the app from the launcher and opens the main screen the splash asks for. */
  static MainActivity startApp() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ShadowActivity shadow = shadowOf(splash);
    Intent[] next = new Intent[1];
    // The one-slot array lets the lambda keep the intent the splash starts; waitFor runs the main
    // looper until one appears, for at most ten seconds.
    assertTrue(waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null));
    assertTrue(splash.isFinishing());
    // MainActivity is built from the splash's own intent, so it receives whatever extras the
    // splash set.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    // Running pending transactions puts the first tab's fragment in the container before startApp
    // returns.
    main.getSupportFragmentManager().executePendingTransactions();
    return main;
  }

  static void tapTab(MainActivity main, int itemId) {
    // A tab is tapped by clicking the view with the menu item's id, and the transaction it queues
    // is run at once.
    main.findViewById(itemId).performClick();
    main.getSupportFragmentManager().executePendingTransactions();
  }

  @Test
  public void eachTabShowsItsScreen() {
    MainActivity main = startApp();
    assertTrue(shown(main) instanceof HomeFragment);
    tapTab(main, R.id.action_order);
    assertTrue(shown(main) instanceof OrderFragment);
    tapTab(main, R.id.action_scan);
    assertTrue(shown(main) instanceof ScanFragment);
    tapTab(main, R.id.action_rewards);
    assertTrue(shown(main) instanceof RewardsFragment);
    tapTab(main, R.id.action_more);
    assertTrue(shown(main) instanceof MoreFragment);

    // selectTab, as other screens call it: a tab id shows that tab, any other id reloads the current one
    main.selectTab(R.id.action_rewards);
    main.getSupportFragmentManager().executePendingTransactions();
    Fragment rewards = shown(main);
    assertTrue(rewards instanceof RewardsFragment);
    // -1 is no tab id, so selectTab puts a new RewardsFragment in place of the one shown, which
    // assertNotSame proves.
    main.selectTab(-1);
    main.getSupportFragmentManager().executePendingTransactions();
    assertTrue(shown(main) instanceof RewardsFragment);
    assertNotSame(rewards, shown(main));
    tapTab(main, R.id.action_home);
    assertTrue(shown(main) instanceof HomeFragment);
  }

  @Test
  public void homeButtonsPushOrderAndScanWithBackArrow() {
    MainActivity main = startApp();
    shown(main).getView().findViewById(R.id.order_online).performClick();
    main.getSupportFragmentManager().executePendingTransactions();
    assertTrue(shown(main) instanceof OrderFragment);
    // A screen pushed from Home shows its back view; both clicking it and pressing back return to
    // Home without finishing the activity.
    View back = shown(main).getView().findViewById(R.id.back);
    assertEquals(View.VISIBLE, back.getVisibility());
    back.performClick();
    main.getSupportFragmentManager().executePendingTransactions();
    assertTrue(shown(main) instanceof HomeFragment);

    shown(main).getView().findViewById(R.id.scan_btn).performClick();
    main.getSupportFragmentManager().executePendingTransactions();
    assertTrue(shown(main) instanceof ScanFragment);
    assertEquals(View.VISIBLE, shown(main).getView().findViewById(R.id.back).getVisibility());
    main.onBackPressed();
    main.getSupportFragmentManager().executePendingTransactions();
    assertTrue(shown(main) instanceof HomeFragment);
    assertFalse(main.isFinishing());
  }

  @Test
  public void backReturnsHomeThenAsksOnceThenExits() {
    MainActivity main = startApp();
    tapTab(main, R.id.action_rewards);
    // The first back from a tab other than Home goes to Home and selects its item; the next only
    // toasts press_again_to_exit; the third finishes the activity.
    main.onBackPressed();
    main.getSupportFragmentManager().executePendingTransactions();
    assertTrue(shown(main) instanceof HomeFragment);
    assertEquals(R.id.action_home, main.binding.bottomNavigation.getSelectedItemId());
    assertFalse(main.isFinishing());

    main.onBackPressed();
    assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void loginPromptOpensLoginForResultAndReturnsHome() {
    MainActivity main = startApp();
    tapTab(main, R.id.action_more);
    // navigateToLogin starts LoginActivity for result, and an OK result with no data switches the
    // container back to Home.
    main.navigateToLogin();
    ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
    shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
    main.getSupportFragmentManager().executePendingTransactions();
    assertTrue(shown(main) instanceof HomeFragment);
  }
}
