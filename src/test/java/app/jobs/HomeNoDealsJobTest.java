package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.standin.LoyaltyBackend;
import app.standin.StandInServers;
import app.ui.home.HomeFragment;

/** Home for a member when the backend has no deals: the empty text in place of the carousel. */
public class HomeNoDealsJobTest extends MemberJobTest {
  private static HttpServer server;
  private static LoyaltyBackend noDeals;

  /** Serves the seed without its deals, for this class's tests only. */
  @BeforeClass
  public static void startBackendWithoutDeals() throws IOException {
    JsonObject seed;
    try (Reader reader = Files.newBufferedReader(Paths.get(StandInServers.SEED), StandardCharsets.UTF_8)) {
      seed = JsonParser.parseReader(reader).getAsJsonObject();
    }
    seed.add("deals", new JsonArray());
    Path file = Files.createTempFile("seed-no-deals", ".json");
    Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
    noDeals = new LoyaltyBackend(file.toString());
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    server.createContext("/", noDeals);
    server.start();
    System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/");
  }

  @AfterClass
  public static void stopBackendWithoutDeals() {
    servers.setAppProperties();
    server.stop(0);
  }

  @Override
  protected LoyaltyBackend backend() {
    return noDeals;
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
