/*
 * Drives the home screen for a signed-in member and for a guest. Members see a greeting, their
 * points and a deals list that replaces its loading placeholders; each deal card can expand its
 * text, and learn more opens a points dialog. Guests see a login prompt in the list and in the
 * status area, and both start the login screen. The order and scan buttons switch the main screen
 * to those screens.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;

import app.order.ui.OrderFragment;
import app.scan.ui.ScanFragment;
import app.ui.helper.AppUtils;
import app.ui.home.HomeFragment;
import app.ui.home.NewsDealsAdapter;

/** Home: greeting, points, deals and learn more for a member; the login prompt for a guest; the buttons. */
public class HomeJobTest extends MemberJobTest {

  private static HomeFragment home(MainActivity main) {
    // Casts whatever fragment fills the container, so callers use it only while home is the one
    // showing.
    return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
  }

  @Test
  public void memberSeesGreetingPointsAndDeals() {
    MainActivity main = mainSignedIn(250, 0).get();
    HomeFragment home = home(main);
    assertTrue(waitFor(() -> home.adapter != null && home.adapter.showDeals));
    assertTrue(waitFor(() -> "Hi Ada!".contentEquals(home.binding.headerText.getText())));
    // The 250 passed to mainSignedIn is the balance expected here.
    assertEquals(AppUtils.formatExclamationPoints(250, false), home.binding.userPoints.getText().toString());
    assertEquals(View.VISIBLE, home.binding.loggedInUserStatus.getVisibility());
    // the deals take the place of the shimmering placeholders
    assertTrue(waitFor(() -> !home.adapter.isLoading && home.adapter.getItemCount() == 3));
    RecyclerView list = home.binding.recyclerView;
    assertEquals(1, list.getItemDecorationCount());
    assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
    NewsDealsAdapter.DealViewHolder first = (NewsDealsAdapter.DealViewHolder) list.findViewHolderForAdapterPosition(0);
    assertEquals("Spring Sides", first.titleView.getText().toString());
    // The two lines are joined with the platform's line separator, so the expected text is built
    // the same way.
    assertEquals("Three new sides," + System.lineSeparator() + "try them all.", first.descriptionView.getText().toString());
    // read more opens the card's full text
    assertTrue(waitFor(() -> first.moreButton.getVisibility() == View.VISIBLE));
    first.moreButton.performClick();
    // Read more raises the line limit to 30, and the button then offers read less.
    assertTrue(waitFor(() -> first.descriptionView.getMaxLines() == 30));
    assertEquals(main.getString(R.string.read_less), first.moreButton.getText().toString());
    // learn more, next to the points, explains how points are earned
    home.binding.learnMore.performClick();
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PointsInfoDialog") != null));
  }

  @Test
  public void dealRowRecycledForADealWithoutAnImageDropsTheEarlierPicture() {
    HomeFragment home = home(mainSignedIn(0, 0).get());
    assertTrue(waitFor(() -> home.adapter != null && !home.adapter.isLoading && home.adapter.getItemCount() == 3));
    RecyclerView list = home.binding.recyclerView;
    assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
    NewsDealsAdapter.DealViewHolder row = (NewsDealsAdapter.DealViewHolder) list.findViewHolderForAdapterPosition(0);
    // A request on the image view shows that Glide was asked to load the first deal's picture.
    assertNotNull(new DrawableImageViewTarget(row.imageView).getRequest());
    // the row that showed the first deal, with its picture, is bound to the last, which has none
    home.adapter.onBindViewHolder(row, 2);
    assertEquals("Earn Points", row.titleView.getText().toString());
    // Binding the deal without an image clears the request, so the recycled row does not keep the
    // earlier deal's picture.
    assertNull(new DrawableImageViewTarget(row.imageView).getRequest());
  }

  @Test
  public void guestSeesLoginPromptThatOpensLogin() {
    MainActivity main = mainAsGuest().get();
    HomeFragment home = home(main);
    // For a guest, the list holds the prompt row in place of deals.
    assertTrue(waitFor(() -> home.adapter != null));
    assertEquals(View.VISIBLE, home.binding.guestUserStatus.getVisibility());
    assertEquals(View.GONE, home.binding.loggedInUserStatus.getVisibility());
    RecyclerView list = home.binding.recyclerView;
    assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals(main.getString(R.string.news_deals_guest_user_message),
        ((TextView) row.findViewById(R.id.message)).getText().toString());
    row.findViewById(R.id.action_btn).performClick();
    // getNextStartedActivity consumes the intent, so the second check sees only the start from the
    // status area.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    home.binding.guestUserStatus.performClick();
    assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void buttonsOpenOrderAndScan() {
    MainActivity main = mainAsGuest().get();
    home(main).binding.orderOnline.performClick();
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
        instanceof OrderFragment));
    // Goes back to home through the tab; home(main) is looked up again below rather than reused.
    main.selectTab(R.id.action_home);
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment));
    home(main).binding.scanButton.performClick();
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
        instanceof ScanFragment));
  }
}
