package app.viewmodel;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.obvefen.chickensaladchick.CSCApplication;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Finds the postal code of a location with the platform geocoder; fails when no address is found.
 */
public final class ZipcodeCallable implements Callable {
  public final Location location;

  public ZipcodeCallable(Location location) {
    this.location = location;
  }

  @Override
  public final Object call() throws Exception {
    // getFromLocation blocks, so this must run off the main thread; at most one address is asked
    // for.
    List<Address> addresses = new Geocoder(CSCApplication.instance, Locale.getDefault())
        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
    // An empty list makes get(0) throw and fails the call; the postal code itself may still be
    // null.
    return addresses.get(0).getPostalCode();
  }
}
