/*
 * Applies promo codes from the Rewards tab of a signed-in member and checks the outcome both on
 * screen and in the account the test backend holds. A known code brings up the offer-added sheet
 * and, once it is closed, one wallet entry. An unknown code shows an alert and an offline apply
 * shows the no-internet screen, and in both cases the account gets no offers. One test recreates
 * the activity while the sheet shows.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.ui.NoInternetFragment;
import app.ui.home.HomeFragment;
import app.ui.rewards.RewardsFragment;

/** Promo code: apply only with text; a known code adds its offer; unknown and offline show errors. */
public class PromoCodeJobTest extends MemberJobTest {

  @Test
  public void knownCodeAddsItsOfferToTheWallet() {
    MainActivity main = mainSignedIn(100, 0).get();
    RewardsFragment rewards = rewardsTab(main);
    // Waits for the wallet's first load to end, so the count of 1 later comes from the applied
    // code.
    assertTrue(waitFor(() -> rewards.walletAdapter.endReached));
    // Apply is disabled while the code field is empty and enabled as soon as it has text.
    assertFalse(rewards.binding.applyButton.isEnabled());
    rewards.binding.searchInput.setText("WELCOME5");
    assertTrue(rewards.binding.applyButton.isEnabled());
    rewards.binding.applyButton.performClick();
    FragmentManager fragments = main.getSupportFragmentManager();
    // The sheet fragment is added before its view exists, so both must be present before its text
    // is read.
    assertTrue(waitFor(() -> fragments.findFragmentByTag("OfferAddedDialog") != null
        && fragments.findFragmentByTag("OfferAddedDialog").getView() != null));
    View sheet = fragments.findFragmentByTag("OfferAddedDialog").getView();
    assertEquals("Promo code applied: a free cookie is in your offers.",
        ((TextView) sheet.findViewById(R.id.tv_outcome)).getText().toString());
    // Closing through this button refreshes the wallet and clears the code field, which disables
    // apply again.
    sheet.findViewById(R.id.purchase_rewards_success_reedem_button).performClick();
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 1));
    assertEquals("", rewards.binding.searchInput.getText().toString());
    assertFalse(rewards.binding.applyButton.isEnabled());
  }

  @Test
  public void screenRecreatedWhileTheOfferSheetShowsComesBackHome() {
    ActivityController<MainActivity> screen = mainSignedIn(100, 0);
    RewardsFragment rewards = rewardsTab(screen.get());
    rewards.binding.searchInput.setText("WELCOME5");
    rewards.binding.applyButton.performClick();
    FragmentManager fragments = screen.get().getSupportFragmentManager();
    assertTrue(waitFor(() -> fragments.findFragmentByTag("OfferAddedDialog") != null));
    // Recreating the activity while the sheet is up lands on the Home tab instead of restoring
    // Rewards and the sheet.
    screen.recreate();
    waitForScreen(screen.get(), HomeFragment.class);
  }

  @Test
  public void unknownCodeShowsTheError() {
    MainActivity main = mainSignedIn(100, 0).get();
    RewardsFragment rewards = rewardsTab(main);
    rewards.binding.searchInput.setText("NOPE");
    rewards.binding.applyButton.performClick();
    assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
    // The progress indicator is hidden again once the error shows.
    assertFalse(rewards.binding.progressBar.isShowing());
    assertTrue(servers.backend.account(uid).offers.isEmpty());
  }

  @Test
  public void offlineApplyShowsNoInternet() {
    MainActivity main = mainSignedIn(100, 0).get();
    RewardsFragment rewards = rewardsTab(main);
    rewards.binding.searchInput.setText("WELCOME5");
    ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Clearing the active network is what sends apply down the no-internet path.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    rewards.binding.applyButton.performClick();
    // The no-internet screen replaces the content in the main fragment container.
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof NoInternetFragment));
    assertTrue(servers.backend.account(uid).offers.isEmpty());
  }
}
