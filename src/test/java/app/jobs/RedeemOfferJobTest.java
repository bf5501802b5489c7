package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;

import java.time.Duration;

import app.rewards.dialogs.RedeemDialog;
import app.ui.rewards.RewardsFragment;

/** Redeem an offer from the wallet: the code as a barcode with a countdown; closing stops it. */
public class RedeemOfferJobTest extends MemberJobTest {

  /** Taps Redeem on the wallet's only offer and gives the redeem sheet once its code shows. */
  private static RedeemDialog redeemFirstOffer(RewardsFragment rewards) {
    RecyclerView wallet = rewards.binding.chipsList;
    // Waits for the offer to be bound as well as counted, so its Redeem button exists.
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 1 && wallet.findViewHolderForAdapterPosition(0) != null));
    wallet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_redeem).performClick();
    FragmentManager children = rewards.getChildFragmentManager();
    assertTrue(waitFor(() -> children.findFragmentByTag("") instanceof RedeemDialog
        && ((RedeemDialog) children.findFragmentByTag("")).barcodeTextView != null));
    return (RedeemDialog) children.findFragmentByTag("");
  }

  @Test
  public void walletOfferShowsBarcodeAndCountdownUntilClosed() {
    MainActivity main = mainSignedIn(0, 1).get();
    RewardsFragment rewards = rewardsTab(main);
    RedeemDialog redeem = redeemFirstOffer(rewards);
    FragmentManager children = rewards.getChildFragmentManager();
    assertEquals(servers.backend.account(uid).offers.get(0).code, redeem.barcodeTextView.getText().toString());
    BitmapDrawable barcode = (BitmapDrawable) redeem.barcodeImageView.getDrawable();
    // The barcode bitmap is 300 pixels wide.
    assertEquals(300, barcode.getBitmap().getWidth());
    // the code runs for the backend's 15 minutes, counted from the server's time
    assertTrue(waitFor(() -> "14:59".equals(redeem.expireTimeView.getText().toString())));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals("13:59", redeem.expireTimeView.getText().toString());
    // closing stops the countdown and reloads the wallet from its first page
    redeem.closeButton.performClick();
    assertTrue(waitFor(() -> children.findFragmentByTag("") == null));
    // Five more seconds after closing leave 13:59, which shows the countdown has stopped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals("13:59", redeem.expireTimeView.getText().toString());
    // After the reload from the first page, the single offer gives an offset of 1.
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 1 && rewards.walletOffset == 1));
  }

  @Test
  public void codeRunningOutReloadsTheWalletWithoutTheOffer() {
    MainActivity main = mainSignedIn(0, 1).get();
    RewardsFragment rewards = rewardsTab(main);
    redeemFirstOffer(rewards);
    // the backend's code runs out with the countdown
    servers.backend.account(uid).offers.get(0).codeExpires = System.currentTimeMillis();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
    assertTrue(waitFor(() -> rewards.walletAdapter.getDataCount() == 0
        && rewards.binding.rightPanel.emptyLayout.getVisibility() == View.VISIBLE));
    assertEquals(main.getString(R.string.nothing_to_redeem), rewards.binding.rightPanel.messageText.getText().toString());
  }
}
