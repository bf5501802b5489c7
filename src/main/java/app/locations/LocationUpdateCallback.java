/*
 * Receives fresh coordinates when requestLocation found no last known location. It hands the first
 * one to the fragment and then unregisters itself, so only one fix is used per request.
 */
package app.locations;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Observer which is notified when user current coordinates are obtained
 */
public class LocationUpdateCallback extends LocationCallback {

    public final LocationsFragment fragment;

    public LocationUpdateCallback(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Updates are stopped only after a non-null first fix; a null entry leaves the callback
        // registered for the next result.
        if (result.getLocations().get(0) != null) {
            LocationsFragment.applyLocation(fragment, result.getLocations().get(0));
            if (fragment.locationClient != null && fragment.locationCallback != null)
                fragment.locationClient.removeLocationUpdates(fragment.locationCallback);
        }
    }
}
