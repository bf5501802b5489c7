/*
 * Sends the user to this app's system settings page from the camera-permission dialog's positive
 * button, where a refused permission can be granted by hand.
 */
package app.scan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final ScanReceiptFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Fragment fragment = this.fragment;
        // With no attached activity there is no package name to build the settings link from, so
        // the click does nothing.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data Uri takes the form package:<this app's package>, which the details screen
            // needs to know which app to open.
            intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }

    public OpenSettingsListener(ScanReceiptFragment scanReceiptFragment) {
        this.fragment = scanReceiptFragment;
    }
}
