/*
 * Drives the activity history screen end to end. Each test signs up, creates activity on the
 * backend through the app's own ApiService, opens the screen from More, then checks the adapter
 * and the rendered rows. A day gets one date row, followed by its event rows, newest first. The
 * empty text and the list swap visibility depending on whether any item arrived.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.request.PromoCodeRequest;
import com.obvefen.chickensaladchick.model.api.request.PurchaseRewardRequest;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.activity.view.ActivitiesFragment;
import app.network.ApiClient;
import app.ui.helper.AppUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Activity history: the user's activity in date rows and event rows, newest first. */
public class ActivityHistoryJobTest extends MoreScreensJobTest {

  @Test
  public void promoCodeAndPurchaseShowUnderTodayNewestFirst() {
    signUp();
    // The promo code is applied before the purchase, so the purchase is the newer event and must
    // come first under the date row.
    call(ApiClient.instance.apiService.applyPromoCode(userId(), new PromoCodeRequest("WELCOME5")));
    call(ApiClient.instance.apiService.purchaseReward(userId(), new PurchaseRewardRequest("r1", "pos-1001")));

    MainActivity main = openMore();
    ActivitiesFragment activities = tapRow(main, R.string.viewactivity, ActivitiesFragment.class);
    // Checked before the data arrives: the empty text starts hidden rather than showing while the
    // first page loads.
    assertEquals(View.GONE, activities.binding.noActivitiesText.getVisibility());
    // Three items: one date row, then the purchase and the promo code.
    assertTrue(waitFor(() -> activities.adapter != null && activities.adapter.getDataCount() == 3));
    assertEquals(View.VISIBLE, activities.binding.recyclerView.getVisibility());
    assertEquals(View.GONE, activities.binding.noActivitiesText.getVisibility());

    SimpleDateFormat day = new SimpleDateFormat("M/d/yyyy", Locale.US);
    // The date row must show today's date, formatted in UTC as M/d/yyyy.
    day.setTimeZone(TimeZone.getTimeZone("UTC"));
    View date = row(activities.binding.recyclerView, 0);
    assertEquals(day.format(new Date()), ((TextView) date.findViewById(R.id.date)).getText().toString());

    View purchase = row(activities.binding.recyclerView, 1);
    assertEquals("Free Cookie", text(purchase, R.id.title));
    assertTrue(text(purchase, R.id.subtitle).endsWith(" - Reward purchased"));
    assertEquals(AppUtils.formatExclamationPoints(-40, true), text(purchase, R.id.points));
    assertEquals(View.VISIBLE, purchase.findViewById(R.id.separator).getVisibility());

    View issued = row(activities.binding.recyclerView, 2);
    assertEquals("Welcome Cookie", text(issued, R.id.title));
    assertTrue(text(issued, R.id.subtitle).endsWith(" - Promo code WELCOME5"));
    // The promo code event shows no points and takes the rewards icon instead; as the last row it
    // has no separator below it.
    assertEquals(View.GONE, issued.findViewById(R.id.points).getVisibility());
    Drawable icon = ((ImageView) issued.findViewById(R.id.icon)).getDrawable();
    assertEquals(R.drawable.ic_rewards, shadowOf(icon).getCreatedFromResId());
    assertEquals(View.GONE, issued.findViewById(R.id.separator).getVisibility());
  }

  @Test
  public void noActivityShowsTheEmptyText() {
    signUp();
    MainActivity main = openMore();
    ActivitiesFragment activities = tapRow(main, R.string.viewactivity, ActivitiesFragment.class);
    assertTrue(waitFor(() -> activities.binding.noActivitiesText.getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, activities.binding.recyclerView.getVisibility());
    assertEquals(0, activities.adapter.getDataCount());
  }

  @Test
  public void moreThanAPageOfTheSameDayJoinsUnderOneDateRow() {
    String uid = signUp();
    // The first test shows 40 points for this reward, so eleven purchases come to 440, which the
    // 1000 set here covers.
    servers.backend.setPoints(uid, 1000);
    call(ApiClient.instance.apiService.applyPromoCode(userId(), new PromoCodeRequest("WELCOME5")));
    for (int i = 0; i < 11; i++) {
      call(ApiClient.instance.apiService.purchaseReward(userId(), new PurchaseRewardRequest("r1", "pos-1001")));
    }

    MainActivity main = openMore();
    ActivitiesFragment activities = tapRow(main, R.string.viewactivity, ActivitiesFragment.class);
    // Ten events come in the first page; binding the rows near its end loads the other two.
    assertTrue(waitFor(() -> activities.adapter != null && activities.adapter.getDataCount() == 13));
    assertTrue(activities.adapter.endReached);
    // One promo code plus eleven purchases make twelve events, all on one day, so the first item
    // is the single date row and the other twelve share the event type: 1 + 12 = 13.
    assertEquals(1000, activities.adapter.getItem(0).getItemType());
    for (int i = 1; i < 13; i++) {
      assertEquals(-1000, activities.adapter.getItem(i).getItemType());
    }
    // The oldest event, the promo code, sits last at row 12.
    assertEquals("Welcome Cookie", text(row(activities.binding.recyclerView, 12), R.id.title));
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Runs one backend call through the app's ApiService off the main thread and waits for it. */
  private static void call(Observable<?> request) {
    Object[] reply = new Object[1];
    // An error lands in the same slot, so a failing call still ends the wait, and the cast below
    // then fails the test instead of the wait timing out.
    request.subscribeOn(Schedulers.io()).subscribe(r -> reply[0] = r, e -> reply[0] = e);
    assertTrue(waitFor(() -> reply[0] != null));
    assertEquals(200, ((com.obvefen.chickensaladchick.model.api.response.APIResponse) reply[0]).getStatus());
  }
}
