/*
 * Opens the manual receipt-entry screen from the scanner's trouble-scanning link, using the main
 * activity's top-level navigator rather than the scanner's parent.
 */
package app.scan.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.common.ui.FragmentNavigator;

public final class TroubleScanClickListener implements View.OnClickListener {
    public final ScanReceiptFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            FragmentNavigator fragmentNavigator = ((MainActivity) fragment.getActivity()).navigator;
            fragmentNavigator.content = new TroubleShootFragment();
            fragmentNavigator.slideAnimations = true;
            // Adding to the back stack lets back return to the camera scanner. The activity is
            // cast to MainActivity without a check, so this listener only works there.
            fragmentNavigator.setAddToBackStack(Boolean.valueOf(true));
            fragmentNavigator.replaceFragment(null);
        }
    }

    public TroubleScanClickListener(ScanReceiptFragment scanReceiptFragment) {
        this.fragment = scanReceiptFragment;
    }
}
