/*
 * Builds SplashActivity and waits until it starts another activity. It expects that activity to be
 * MainActivity, with the Firebase user signed in anonymously. The target is printed before the
 * assertion, so a wrong destination still shows in the test output.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Start: the launcher signs a new user in anonymously, then opens the main screen. */
public class StartJobTest extends JobTest {

  @Test
  public void newUserIsSignedInAnonymouslyThenLandsOnMain() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ShadowActivity shadow = shadowOf(splash);
    Intent[] next = new Intent[1];
    // Each poll takes the next started intent from the shadow and keeps it in the array, since a
    // lambda cannot assign a local variable.
    assertTrue(waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null));
    System.out.println("Landed on " + next[0].getComponent().getClassName());
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
  }
}
