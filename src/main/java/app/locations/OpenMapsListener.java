/*
 * Opens the store's coordinates in a maps app, or shows the no-map-app dialog when no app can
 * handle the link.
 */
package app.locations;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenMapsListener implements View.OnClickListener {

    public final LocationDetailsFragment fragment;

    public OpenMapsListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        double latitude = fragment.latLng.latitude;
        double longitude = fragment.latLng.longitude;
        // The point is repeated as the query. For example, 33.5 and -86.8 give
        // geo:33.5,-86.8?q=33.5,-86.8.
        String uriLocation = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude;

        try {
            Uri mapUri = Uri.parse(uriLocation);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
            // A failed resolve and an ActivityNotFoundException both lead to the same dialog,
            // which also covers an app that disappears between the check and the launch.
            if (mapIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                fragment.startActivity(mapIntent);
            } else {
                fragment.showNoMapAppDialog();
            }
        } catch (ActivityNotFoundException anf) {
            fragment.showNoMapAppDialog();
        }
    }
}
