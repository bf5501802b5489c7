package app.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvefen.chickensaladchick.model.api.request.PurchaseRewardRequest;
import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import app.databinding.LoginBinding;
import app.network.ApiClient;
import app.standin.LoyaltyBackend;
import app.standin.StandInServers;
import app.ui.rewards.RewardsFragment;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the job tests of the home and rewards tabs: the app started from the launcher, and for a
 * member an account known to Firebase and the loyalty backend, logged in through the app's login
 * screen on top of the main screen.
 */
public abstract class MemberJobTest extends JobTest {
  /**
   * Numbers the addresses, so no two calls in one run ask Firebase for the same e-mail.
   */
  private static int accounts;
  /**
   * Set only between startSeededBackend and stopSeededBackend; while it is set, backend() gives it
   * instead of servers.backend.
   */
  private static LoyaltyBackend seeded;
  private static HttpServer seededServer;

  /** The Firebase uid of the member made by {@link #signUp}. */
  protected String uid;

  /**
   * Makes a verified Firebase account named Ada and signs it up with the backend, as the sign-up
   * screen does, then signs out again.
   */
  protected void signUp(String email, String password) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    auth.createUserWithEmailAndPassword(email, password);
    // The last outbox entry is the mail just sent for this account; opening its link verifies it.
    auth.outbox.get(auth.outbox.size() - 1).openVerificationLink();
    FirebaseUser user = auth.getCurrentUser();
    uid = user.getUid();
    SignUpRequest request = new SignUpRequest.Builder().setName("Ada", "Lovelace").build();
    request.setToken(user.getIdToken(false).getResult().getToken());
    // blockingFirst waits for the backend reply, so the account exists there before points are set
    // on it.
    ApiClient.getInstance().apiService.signUp(request).blockingFirst();
    // Signing out here leaves the real login to the login screen.
    auth.signOut();
  }

  /**
   * Makes a member with the given points who has bought the cookie reward offers times, opens the
   * main screen, then logs the member in through LoginActivity.
   */
  protected ActivityController<MainActivity> mainSignedIn(int points, int offers) {
    String email = "member" + (++accounts) + "@example.com";
    signUp(email, "secret123");
    // Adds 40 for each offer on top of the wanted points. For example, points 10 and offers 2
    // start the backend at 90 before the purchases.
    backend().setPoints(uid, points + 40 * offers);
    if (offers > 0) {
      // Buying needs a signed-in user. This signs in straight through Firebase and signs out again
      // afterwards.
      FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret123");
      // Purchases are keyed by the backend's user id, which is not the Firebase uid.
      String userId = backend().account(uid).userId;
      for (int i = 0; i < offers; i++) {
        // Each purchase completes before the next one starts.
        ApiClient.getInstance().apiService.purchaseReward(userId, new PurchaseRewardRequest("r1", "pos-1001"))
            .subscribeOn(Schedulers.io()).blockingFirst();
      }
      FirebaseAuth.getInstance().signOut();
    }
    // The main screen is opened as a guest first, so the login screen finishes on top of it.
    ActivityController<MainActivity> main = mainAsGuest();
    logIn(email, "secret123");
    return main;
  }

  /** Starts the app from the launcher, which signs the user in anonymously and opens the main screen. */
  protected static ActivityController<MainActivity> mainAsGuest() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent[] next = new Intent[1];
    // The same one-slot array as in startApp, because the lambda cannot assign a local.
    assertTrue(waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    // Returns the controller rather than the activity, so callers can drive its lifecycle further.
    return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
  }

  /** The loyalty backend the app talks to. */
  protected LoyaltyBackend backend() {
    return seeded != null ? seeded : servers.backend;
  }

  /**
   * Points the app at a backend of its own that serves the seed as changed, for the data a test
   * class needs; stopSeededBackend points it back.
   */
  protected static void startSeededBackend(Consumer<JsonObject> change) throws IOException {
    JsonObject seed;
    // Reads the shared seed and changes only this in-memory copy, then writes it to a temp file,
    // so the seed file stays as it was.
    try (Reader reader = Files.newBufferedReader(Paths.get(StandInServers.SEED), StandardCharsets.UTF_8)) {
      seed = JsonParser.parseReader(reader).getAsJsonObject();
    }
    change.accept(seed);
    Path file = Files.createTempFile("seed", ".json");
    Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
    seeded = new LoyaltyBackend(file.toString());
    // Port 0 lets the system pick a free port, bound to loopback only. A backlog of 0 takes the
    // system default.
    seededServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    seededServer.createContext("/", seeded);
    seededServer.start();
    System.setProperty("api.base.url", "http://127.0.0.1:" + seededServer.getAddress().getPort() + "/v1/");
  }

  protected static void stopSeededBackend() {
    // The app properties are restored first. seeded is cleared last, so backend() falls back to
    // servers.backend.
    servers.setAppProperties();
    seededServer.stop(0);
    seeded = null;
  }

  /** Switches the main screen to the rewards tab and gives its fragment. */
  protected static RewardsFragment rewardsTab(MainActivity main) {
    main.selectTab(R.id.action_rewards);
    FragmentManager fragments = main.getSupportFragmentManager();
    // selectTab commits asynchronously, so this waits for the container to hold the rewards
    // fragment. It then waits until the fragment's adapter exists.
    assertTrue(waitFor(() -> fragments.findFragmentById(R.id.fragmentContainer) instanceof RewardsFragment));
    RewardsFragment rewards = (RewardsFragment) fragments.findFragmentById(R.id.fragmentContainer);
    assertTrue(waitFor(() -> rewards.rewardsAdapter != null));
    return rewards;
  }

  /** Opens the login screen, fills its form and waits until the screen finishes. */
  protected static void logIn(String email, String password) {
    logIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), email, password);
  }

  /** Fills the form of the login screen the intent opens and waits until the screen finishes. */
  protected static void logIn(Intent intent, String email, String password) {
    // setup() shows the form with the given intent; the intent decides which flow the login screen
    // runs.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    LoginBinding binding = login.binding;
    EditText emailText = binding.emailInput.getEditText();
    emailText.setText(email);
    binding.passwordInput.getEditText().setText(password);
    binding.loginActionButton.performClick();
    // The login screen finishes only after a successful login. If the login fails, the wait gives
    // up and the assertion fails.
    assertTrue(waitFor(login::isFinishing));
  }
}
