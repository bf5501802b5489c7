/*
 * Closes the scan screen's camera-permission dialog when its negative button is pressed; the
 * button index passed in is ignored.
 */
package app.scan.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ScanReceiptFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        fragment.permissionDialog.dismiss();
    }

    public DismissDialogListener(ScanReceiptFragment scanReceiptFragment) {
        this.fragment = scanReceiptFragment;
    }
}
