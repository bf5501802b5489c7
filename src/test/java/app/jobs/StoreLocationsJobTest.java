/*
 * These tests check the Locations screen: zip search and its refusals, a position turned into a
 * zip by the geocoder, and the fallback to the favourite store when location is refused or
 * switched off. Static helpers open Locations from More, search, read row texts, refuse permission
 * and set a favourite. StoreDetailsJobTest reuses them, so they must keep waiting for the same
 * visible states. Location tests set permissions and providers before openLocations, because the
 * screen reads them when it opens.
 */
package app.jobs;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.location.LocationResult;
import com.obvefen.chickensaladchick.model.others.StoreDetails;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.common.ui.NoInternetFragment;
import app.locations.LocationDetailsFragment;
import app.locations.LocationsFragment;
import app.more.MoreFragment;

/** Store locations: search by zip, by position, and the favourite store. */
public class StoreLocationsJobTest extends StoreAreaJobTest {

  /** Opens Locations from the More tab, as a user does. */
  static LocationsFragment openLocations(MainActivity main) {
    MoreFragment more = waitForScreen(main, MoreFragment.class);
    String[] items = more.adapter.items;
    // If no item matches, row stays -1. findViewHolderForAdapterPosition then returns null and the
    // click throws. If several items match, the last one wins.
    int row = -1;
    for (int i = 0; i < items.length; i++) {
      if (items[i].equals(string(R.string.locations))) {
        row = i;
      }
    }
    // The list must be laid out first, because findViewHolderForAdapterPosition returns null for
    // rows that have no bound view.
    layOut(more.binding.moreItemsList);
    more.binding.moreItemsList.findViewHolderForAdapterPosition(row).itemView.performClick();
    return waitForScreen(main, LocationsFragment.class);
  }

  /** Searches the zip through the field and the search button. */
  static void search(LocationsFragment locations, String zip) {
    locations.binding.zipCodeInput.getEditText().setText(zip);
    // The tap goes through the button, so the button's enabled state and the app's own zip checks
    // still apply.
    tap(locations.binding.applyButton);
  }

  static String rowText(LocationsFragment locations, int position, int viewId) {
    RecyclerView list = locations.binding.locationsList;
    // Layout is done before each read so that the requested position has a bound holder. The found
    // view must be a TextView, or the cast throws.
    layOut(list);
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId))
        .getText().toString();
  }

  static boolean listed(LocationsFragment locations) {
    // All three must hold: items exist, row 0 is a StoreDetails and not another item type, and the
    // list is visible.
    return locations.adapter.getItemCount() > 0
        && locations.adapter.getItem(0) instanceof StoreDetails
        && locations.binding.locationsList.getVisibility() == View.VISIBLE;
  }

  static String emptyMessage(LocationsFragment locations) {
    return locations.binding.mapErrorLayout.emptyMsg.getText().toString();
  }

  @Test
  public void zipSearchListsNearbyStoresWithTheirDistances() {
    MainActivity main = openTab(R.id.action_more);
    LocationsFragment locations = openLocations(main);
    // With an empty field the button is disabled, and one digit is enough to enable it. Zip length
    // is only judged when searching.
    assertFalse(locations.binding.applyButton.isEnabled());
    locations.binding.zipCodeInput.getEditText().setText("3");
    assertTrue(locations.binding.applyButton.isEnabled());

    search(locations, "30303");

    assertTrue(waitFor(() -> listed(locations)));
    assertEquals("Downtown", rowText(locations, 0, R.id.tv_store_name));
    assertEquals("0.0 miles", rowText(locations, 0, R.id.tv_distance));
    assertEquals("Midtown", rowText(locations, 1, R.id.tv_store_name));
    assertEquals("3.2 miles", rowText(locations, 1, R.id.tv_distance));
  }

  @Test
  public void zipSearchRefusesOtherLengthsAndTellsOfNoStoreOrNoConnection() {
    MainActivity main = openTab(R.id.action_more);
    LocationsFragment locations = openLocations(main);

    // A four-digit zip is turned away with the invalid-zip dialog, whose title and message are
    // checked.
    search(locations, "3030");
    AlertDialog invalid = waitForDialog(null);
    assertEquals(string(R.string.invalid_zip_code_dialog_title), title(invalid));
    assertEquals(string(R.string.invalid_zip_code_dialog_msg), message(invalid));
    press(invalid, YES);

    search(locations, "10001");
    // Both the visibility and the message are polled together, because the result arrives
    // asynchronously. After that the list must be hidden.
    assertTrue(waitFor(() -> locations.binding.mapErrorLayout.emptyLayout.getVisibility() == View.VISIBLE
        && string(R.string.no_store_nearby).equals(emptyMessage(locations))));
    assertEquals(View.GONE, locations.binding.locationsList.getVisibility());

    goOffline(main);
    search(locations, "30303");
    // With no connection, the search leads to the no-internet screen instead of a result.
    assertTrue(waitFor(() -> shown(main) instanceof NoInternetFragment));
  }

  /** The device's geocoder: every position is in 30309-1234. */
  @Implements(Geocoder.class)
  public static class ZipGeocoder {
    /**
     * This is a Robolectric shadow that replaces Geocoder.getFromLocation. It returns one US
     * address with the same ZIP+4 code whatever coordinates or maxResults are passed.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.US);
      address.setPostalCode("30309-1234");
      return Collections.singletonList(address);
    }
  }

  @Test
  @Config(shadows = ZipGeocoder.class)
  public void positionBecomesAZipAndListsTheStoresNearIt() {
    Context app = RuntimeEnvironment.getApplication();
    // Permissions are granted and GPS is enabled before Locations opens. The screen then sets up
    // its location client, which the next wait checks for.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    MainActivity main = openTab(R.id.action_more);
    LocationsFragment locations = openLocations(main);
    assertTrue(waitFor(() -> locations.locationClient != null));

    // The fused provider is a Play services client: its update callback gets a real result.
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(33.7984);
    here.setLongitude(-84.3883);
    // The fragment's own callback is called directly with a one-fix LocationResult, in place of a
    // fused provider update.
    locations.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(here)));

    assertTrue(waitFor(() -> listed(locations)));
    // The field must hold only the first five digits, so 30309-1234 shows as 30309. The search
    // source is recorded as coord.
    assertEquals("30309", locations.binding.zipCodeInput.getEditText().getText().toString());
    assertEquals("coord", locations.searchSource);
    assertEquals("Midtown", ((StoreDetails) locations.adapter.getItem(0)).getName());
  }

  @Test
  public void refusedOrOffLocationFallsBackToTheFavouriteForAMemberAndTheZipMessageForAGuest() {
    MainActivity guestMain = openTab(R.id.action_more);
    LocationsFragment guest = openLocations(guestMain);
    // The guest refuses the permission request that Locations made on opening. The guest has no
    // favourite, so the zip prompt is shown.
    refuseLocation(guestMain);
    assertTrue(waitFor(() -> guest.binding.mapErrorLayout.emptyLayout.getVisibility() == View.VISIBLE));
    assertEquals(string(R.string.enter_your_zipcode_msg), emptyMessage(guest));

    // signUp switches the session to a member, and a fresh MainActivity is opened for it.
    String uid = signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_more);
    LocationsFragment again = favouriteList(main);
    assertEquals("Midtown", again.binding.locationsItemRow.tvStoreName.getText().toString());
    assertEquals("Midtown", servers.backend.account(uid).profile.get("favorite_store").getAsString());

    // Location allowed but switched off: the same fallback, with the location-off notice.
    main.getSupportFragmentManager().popBackStackImmediate();
    // This time the permission is granted but both providers are switched off, so location is
    // unavailable without a refusal.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    LocationsFragment off = openLocations(main);
    assertTrue(waitFor(() -> "fav".equals(off.searchSource)
        && off.binding.locationsItemRow.cardView.getVisibility() == View.VISIBLE));
    // The fallback to the favourite happens here too. It also posts the location-disabled toast.
    assertEquals(string(R.string.loc_disabled), ShadowToast.getTextOfLatestToast());
  }

  static void refuseLocation(MainActivity main) {
    // This takes the last permission request the activity made, so one must have been made, or
    // request is null and the next line throws.
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    int[] refused = new int[request.requestedPermissions.length];
    // Each requested permission is answered DENIED. The answer goes back under the same request
    // code through the activity's own result method.
    java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
  }

  /**
   * Makes Midtown the member's favourite, then opens Locations again and refuses the location:
   * the favourite list, whose store comes without a distance.
   */
  static LocationsFragment favouriteList(MainActivity main) {
    LocationsFragment member = openLocations(main);
    search(member, "30303");
    assertTrue(waitFor(() -> listed(member)));
    // Midtown is row 1, and it is saved as the favourite before the screen is left.
    makeFavourite(member, 1, "Midtown");
    main.getSupportFragmentManager().popBackStackImmediate();

    LocationsFragment favourite = openLocations(main);
    // Reopening Locations asks for location again. Refusing it makes the screen list the
    // favourite, marked by searchSource fav.
    refuseLocation(main);
    assertTrue(waitFor(() -> "fav".equals(favourite.searchSource) && listed(favourite)
        && favourite.binding.locationsItemRow.cardView.getVisibility() == View.VISIBLE));
    return favourite;
  }

  @Test
  public void favouriteSetAgainFromTheFavouriteListWithoutDistancesShowsNoDistance() {
    signUp("Ada", "Lovelace");
    LocationsFragment favourite = favouriteList(openTab(R.id.action_more));
    layOut(favourite.binding.locationsList);
    favourite.binding.locationsList.findViewHolderForAdapterPosition(0).itemView.performClick();
    press(waitForDialog(null), YES);
    // The wait ends only after the progress bar hides and row 0 becomes the selected position.
    assertTrue(waitFor(() -> !favourite.binding.progressBar.isShowing() && favourite.adapter.selectedPosition == 0));
    // The favourite list carries no distance, so after setting the favourite again its card hides
    // the distance field.
    assertEquals(View.GONE, favourite.binding.locationsItemRow.tvDistance.getVisibility());
  }

  /** Taps the row, confirms, and waits for the favourite-added dialog, which it closes. */
  static void makeFavourite(LocationsFragment locations, int row, String name) {
    layOut(locations.binding.locationsList);
    locations.binding.locationsList.findViewHolderForAdapterPosition(row).itemView.performClick();
    // Tapping a row asks for confirmation before the favourite is saved.
    AlertDialog confirm = waitForDialog(null);
    press(confirm, YES);
    // The confirmation dialog is passed to this second wait. The dialog returned must carry the
    // favourite-added title and a message naming the store.
    AlertDialog added = waitForDialog(confirm);
    assertEquals(string(R.string.favorite_store_added), title(added));
    assertEquals(string(R.string.store_has_been_added, name), message(added));
    press(added, YES);
  }

  @Test
  public void favouriteIsSetFromARowRemovedByTheStarAndOpensTheDetails() {
    String uid = signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_more);
    LocationsFragment locations = openLocations(main);
    search(locations, "30303");
    assertTrue(waitFor(() -> listed(locations)));

    makeFavourite(locations, 1, "Midtown");
    assertEquals("Midtown", servers.backend.account(uid).profile.get("favorite_store").getAsString());
    assertEquals(View.VISIBLE, locations.binding.locationsItemRow.cardView.getVisibility());
    assertEquals("Midtown", locations.binding.locationsItemRow.tvStoreName.getText().toString());
    // selectedPosition follows the row that was made the favourite, here 1.
    assertEquals(1, locations.adapter.selectedPosition);

    locations.binding.locationsItemRow.ivStar.performClick();
    AlertDialog remove = waitForDialog(null);
    assertEquals(string(R.string.remove_your_favorite_store), title(remove));
    press(remove, YES);
    // Removal is confirmed through the star's dialog. The card hides, the selection resets to -1,
    // the view model drops its store and the backend stores a JSON null.
    assertTrue(waitFor(() -> locations.binding.locationsItemRow.cardView.getVisibility() == View.GONE));
    assertEquals(-1, locations.adapter.selectedPosition);
    assertNull(locations.viewModel.storeDetails);
    assertTrue(servers.backend.account(uid).profile.get("favorite_store").isJsonNull());

    // After removal, another row can be made the favourite, and its card opens that store's
    // details.
    makeFavourite(locations, 0, "Downtown");
    locations.binding.locationsItemRow.cardView.performClick();
    LocationDetailsFragment details = waitForScreen(main, LocationDetailsFragment.class);
    assertEquals("Downtown", details.binding.storeNameText.getText().toString());
  }
}
