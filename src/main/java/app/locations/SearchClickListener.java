/*
 * Starts a store search when the zipcode field holds exactly five characters and the device is
 * online. It records the zipcode and the source "zip" on the fragment, then asks its adapter to
 * load. Any other length gets a dismissible dialog, and a missing connection shows the fragment's
 * no-internet message.
 */
package app.locations;

import android.app.Dialog;
import android.view.View;

import app.ui.helper.AppUtils;
import com.cardeeo.chickensaladchick.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Searches the stores for the entered zipcode
 */
public class SearchClickListener implements View.OnClickListener {

    public final LocationsFragment fragment;

    public SearchClickListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the length is checked, so e.g. "1234" is rejected while any five characters go on
        // to the search.
        if (fragment.binding.zipCodeInput.getEditText().getText().toString().length() == 5) {
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                // zipCode is set before loadMore so the load and the later empty-result handling
                // both see the new value.
                fragment.zipCode = fragment.binding.zipCodeInput.getEditText().getText().toString();
                fragment.searchSource = "zip";
                fragment.adapter.loadMore();
            } else {
                fragment.showNoInternet(true, true);
            }
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getActivity());
            builder.setTitle(fragment.getString(R.string.invalid_zip_code_dialog_title));
            builder.setMessage(fragment.getString(R.string.invalid_zip_code_dialog_msg));
            builder.setPositiveButton(fragment.getString(R.string.ok), DismissStoreConfirmListener.INSTANCE);
            Dialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
