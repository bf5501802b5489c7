/*
 * Dialog button handler on the locations screen that saves the chosen store name as the user's
 * favorite through a profile update, or shows the no-internet message when offline.
 */
package app.locations;

import android.content.DialogInterface;

import com.obvefen.chickensaladchick.model.api.request.ProfileUpdateRequest;

import app.ui.helper.AppUtils;

public final class SetFavoriteStoreListener implements DialogInterface.OnClickListener {
    public final LocationsFragment fragment;
    public final String storeName;


    public SetFavoriteStoreListener(LocationsFragment fragment, String storeName) {
        this.fragment = fragment;
        this.storeName = storeName;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocationsFragment host = this.fragment;
        String storeName = this.storeName;
        // The dialog is dismissed before the connectivity check, so it closes in both branches.
        dialog.dismiss();
        if (AppUtils.isNetworkConnected(host.getContext())) {
            ProfileUpdateRequest request = new ProfileUpdateRequest();
            request.setFavoriteStore(storeName);

            host.binding.progressBar.showAndDisable();
            // Observed with the view lifecycle owner, so profileUpdateCallback gets the result
            // only while the view exists; the progress bar stays shown until then.
            host.viewModel
                .updateProfile(request).observe(host.getViewLifecycleOwner(), host.profileUpdateCallback);
        } else {
            host.showNoInternet(true, true);
        }

    }
}
