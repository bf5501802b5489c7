/*
 * Checks that the rewards grid pages through a catalogue longer than one page. A backend shared by
 * the whole class is seeded with fourteen rewards before any test runs and stopped once after the
 * class. The signed-in member's grid must end up holding all fourteen, mark its end reached, and
 * leave its offset at fourteen.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvefen.chickensaladchick.model.api.response.Rewards;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import app.ui.rewards.RewardsFragment;

/** Rewards catalogue longer than a page: the grid asks for the next page and appends it. */
public class RewardsCatalogueJobTest extends MemberJobTest {

  /** Fourteen rewards: the seed's six and eight more, r7 to r14. */
  @BeforeClass
  public static void startBackendWithLongCatalogue() throws IOException {
    startSeededBackend(seed -> {
      JsonArray rewards = seed.getAsJsonArray("rewards");
      for (int i = 7; i <= 14; i++) {
        // Each new reward is a deep copy of the first, so it keeps that reward's other fields
        // without sharing its JSON objects; only id and title are changed.
        JsonObject reward = rewards.get(0).getAsJsonObject().deepCopy();
        reward.addProperty("id", "r" + i);
        reward.addProperty("title", "Reward " + i);
        rewards.add(reward);
      }
    });
  }

  @AfterClass
  public static void stopBackendWithLongCatalogue() {
    stopSeededBackend();
  }

  @Test
  public void catalogueLoadsItsSecondPage() {
    MainActivity main = mainSignedIn(100, 0).get();
    RewardsFragment rewards = rewardsTab(main);
    // The count only reaches fourteen after the grid has asked for and appended its next page.
    assertTrue(waitFor(() -> rewards.rewardsAdapter.getDataCount() == 14));
    assertTrue(rewards.rewardsAdapter.endReached);
    assertEquals(14, rewards.rewardsOffset);
    assertEquals("Reward 14", ((Rewards) rewards.rewardsAdapter.getItem(13)).getTitle());
  }
}
