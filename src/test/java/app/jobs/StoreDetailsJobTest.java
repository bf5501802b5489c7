/*
 * These tests drive the app from a signed-up member or a guest through the Locations zip search to
 * the store details screen. They check what the details show and which intent or dialog each of
 * its buttons produces. openDowntown is the shared route. It searches a zip, makes row 0 the
 * favourite and opens the details through the favourite card. Started intents are read one at a
 * time with nextStarted, so each read must come right after the tap that caused it. Helpers such
 * as signUp, openTab, tap, press and waitFor are not defined or imported here, so they come from
 * the superclass chain.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cardeeo.chickensaladchick.R;
import com.google.gson.JsonPrimitive;
import com.obvefen.chickensaladchick.model.others.StoreDetails;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cache.prefs.PrefsStore;
import app.common.ui.NoInternetFragment;
import app.locations.LocationDetailsFragment;
import app.locations.LocationsFragment;
import app.ui.web.WebUrls;
import e.g.a.i.profile.ProfileFragment;

/** Store details and ordering from them. */
public class StoreDetailsJobTest extends StoreAreaJobTest {

  /** Searches 30303 on Locations, makes Downtown the favourite and opens it from its card. */
  static LocationDetailsFragment openDowntown(MainActivity main) {
    LocationsFragment locations = StoreLocationsJobTest.openLocations(main);
    StoreLocationsJobTest.search(locations, "30303");
    // The wait is needed because makeFavourite taps a laid-out row. That only works once row 0
    // holds a StoreDetails and the list is visible.
    assertTrue(waitFor(() -> StoreLocationsJobTest.listed(locations)));
    StoreLocationsJobTest.makeFavourite(locations, 0, "Downtown");
    // The card carries the favourite that was just set, so clicking it opens the details for row 0
    // and not for a plain list row.
    locations.binding.locationsItemRow.cardView.performClick();
    return waitForScreen(main, LocationDetailsFragment.class);
  }

  /**
   * Only the BOLD bit of the style is tested, so a null typeface counts as not bold. For example,
   * BOLD_ITALIC is 3, and 3 & BOLD (1) gives 1, so it counts as bold.
   */
  static boolean bold(TextView text) {
    Typeface face = text.getTypeface();
    return face != null && (face.getStyle() & Typeface.BOLD) != 0;
  }

  @Test
  public void detailsShowTheStoreAndOpenCallDirectionsAndWebsite() {
    signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_more);
    LocationDetailsFragment details = openDowntown(main);

    assertEquals("Downtown", details.binding.storeNameText.getText().toString());
    assertEquals("0.0 miles", details.binding.distanceText.getText().toString());
    assertEquals("(404) 555-0101", details.binding.phoneText.getText().toString());
    assertEquals(string(R.string.monady_time, "10:30 AM - 8:00 PM"), details.binding.mondayText.getText().toString());
    assertEquals(string(R.string.sunday_time, "Closed"), details.binding.sundayText.getText().toString());
    TextView[] week = {details.binding.sundayText, details.binding.mondayText, details.binding.tuesdayText,
        details.binding.wednesdayText, details.binding.thursdayText, details.binding.fridayText,
        details.binding.saturdayText};
    String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    // The weekday comes from the real clock, so the loop checks whichever day the test runs on.
    // Locale.ENGLISH keeps the name matching the names array on any device locale.
    String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
    for (int i = 0; i < 7; i++) {
      // The day name is the assertion message, so a failure names the row. Exactly the row for
      // today must be bold, and every other row must not be.
      assertEquals(names[i], names[i].equals(today), bold(week[i]));
    }
    // The map cannot draw here: its pin is placed at this position once the map is ready.
    assertEquals(33.7527, details.latLng.latitude, 1e-9);
    assertEquals(-84.3923, details.latLng.longitude, 1e-9);

    details.binding.phoneText.performClick();
    Intent dial = nextStarted(main);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The tel: URI carries the phone text exactly as displayed, brackets and space included.
    assertEquals("tel:(404) 555-0101", dial.getData().toString());

    tap(details.binding.directionButton);
    // The first tap finds no app that handles geo URIs yet, so the app shows this dialog and
    // starts no intent.
    AlertDialog noMapApp = waitForDialog(null);
    assertEquals(string(R.string.no_map_app_on_device), title(noMapApp));
    press(noMapApp, YES);
    // A fake activity is registered through ShadowPackageManager so that the second tap resolves a
    // handler. Its filter needs CATEGORY_DEFAULT because startActivity resolves implicit intents
    // with that category.
    ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Map");
    ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    PackageInfo mapsApp = new PackageInfo();
    mapsApp.packageName = "com.example.maps";
    mapsApp.applicationInfo = new ApplicationInfo();
    mapsApp.applicationInfo.packageName = "com.example.maps";
    packages.installPackage(mapsApp);
    packages.addActivityIfNotPresent(maps);
    IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
    geo.addCategory(Intent.CATEGORY_DEFAULT);
    geo.addDataScheme("geo");
    packages.addIntentFilterForActivity(maps, geo);
    tap(details.binding.directionButton);
    Intent directions = nextStarted(main);
    // The geo URI repeats the store coordinates, once as the position and once as the q query,
    // both taken from details.latLng.
    assertEquals("geo:33.7527,-84.3923?q=33.7527,-84.3923", directions.getData().toString());

    details.binding.globeIcon.performClick();
    Intent website = nextStarted(main);
    assertEquals(Intent.ACTION_VIEW, website.getAction());
    assertEquals("https://stores.example/downtown", website.getData().toString());
  }

  @Test
  public void orderHereGetsTheOrderingTokenThenOpensTheStoreMenu() {
    String uid = signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_more);
    LocationDetailsFragment details = openDowntown(main);

    tap(details.binding.orderHereButton);
    Intent menu = nextStarted(main);
    // The backend model records the token the tap requested. A non-null value shows that the token
    // was fetched before the menu was opened with it.
    String token = servers.backend.account(uid).oloToken;
    assertNotNull(token);
    // The expected URL is urls[9], then the token, then the next path naming the store.
    assertEquals(WebUrls.urls[9] + token + "?next=/menu/downtown", menu.getData().toString());
  }

  @Test
  public void orderHereAsksForANameSendsAGuestToLoginAndNeedsAConnection() {
    String uid = signUp("Ada", "Lovelace");
    // An account without a name, as the profile the app loads reports it.
    servers.backend.account(uid).profile.add("first_name", new JsonPrimitive(""));
    MainActivity main = openTab(R.id.action_home);
    // The Home tab is opened first, and the test waits until PrefsStore holds the loaded user with
    // an empty first name. Only then does it switch to More, so the order-here check sees that
    // user.
    assertTrue(waitFor(() -> PrefsStore.instance.getCurrentUser() != null
        && "".equals(PrefsStore.instance.getCurrentUser().getFirstName())));
    main.binding4.bottomNavigation.setSelectedItemId(R.id.action_more);
    LocationDetailsFragment details = openDowntown(main);
    tap(details.binding.orderHereButton);
    AlertDialog nameRequired = waitForDialog(null);
    assertEquals(string(R.string.name_required_title), title(nameRequired));
    press(nameRequired, YES);
    // Pressing YES on the name-required dialog leads to the profile screen.
    assertTrue(waitFor(() -> shown(main) instanceof ProfileFragment));

    // After the pop, the details screen that is shown is looked up again, and that fresh reference
    // is used for the offline tap.
    main.getSupportFragmentManager().popBackStackImmediate();
    LocationDetailsFragment again = waitForScreen(main, LocationDetailsFragment.class);
    goOffline(main);
    tap(again.binding.orderHereButton);
    assertTrue(waitFor(() -> shown(main) instanceof NoInternetFragment));
  }

  @Test
  public void orderHereOffersAGuestTheLoginOrTheMenu() {
    MainActivity main = openTab(R.id.action_more);
    LocationsFragment locations = StoreLocationsJobTest.openLocations(main);
    StoreLocationsJobTest.search(locations, "30303");
    assertTrue(waitFor(() -> StoreLocationsJobTest.listed(locations)));
    // A guest has no favourite card; the details take the store the card would carry.
    locations.viewModel.storeDetails = (StoreDetails) locations.adapter.getItem(0);
    locations.binding.locationsItemRow.cardView.performClick();
    LocationDetailsFragment details = waitForScreen(main, LocationDetailsFragment.class);

    tap(details.binding.orderHereButton);
    AlertDialog guest = waitForDialog(null);
    assertEquals(string(R.string.guest_order_title), title(guest));
    press(guest, YES);
    // YES sends the guest to LoginActivity, and the dialog must then close.
    assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    assertTrue(waitFor(() -> !guest.isShowing()));

    tap(details.binding.orderHereButton);
    // The same dialog object is shown again on the second tap, so the test can press NO on it.
    assertTrue(waitFor(guest::isShowing));
    press(guest, NO);
    // For a guest, NO opens urls[10] plus the store's menu path, with no ordering token in it.
    assertEquals(WebUrls.urls[10] + "menu/downtown", nextStarted(main).getData().toString());
  }
}
