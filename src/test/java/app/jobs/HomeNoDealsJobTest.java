/*
 * Runs the home screen against a backend seeded with an empty deals array, so a member sees the
 * no-news text instead of the deals list.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.gson.JsonArray;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import app.ui.home.HomeFragment;

/** Home for a member when the backend has no deals: the empty text in place of the carousel. */
public class HomeNoDealsJobTest extends MemberJobTest {

  @BeforeClass
  public static void startBackendWithoutDeals() throws IOException {
    // Starts the seeded backend once for the class, before any test, with the deals entry set to
    // an empty array.
    startSeededBackend(seed -> seed.add("deals", new JsonArray()));
  }

  @AfterClass
  public static void stopBackendWithoutDeals() {
    // Stops the seeded backend once every test here has run.
    stopSeededBackend();
  }

  @Test
  public void memberWithoutDealsSeesTheEmptyText() {
    MainActivity main = mainSignedIn(100, 0).get();
    HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    assertTrue(waitFor(() -> home.binding.noNews.getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, home.binding.recyclerView.getVisibility());
    assertEquals(main.getString(R.string.no_news), home.binding.noNews.getText().toString());
  }
}
