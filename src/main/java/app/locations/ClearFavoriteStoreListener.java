/*
 * Dialog button handler on the locations screen that clears the user's favorite store. It sends a
 * profile update whose favorite store is an empty string, or shows the no-internet message when
 * offline.
 */
package app.locations;

import android.content.DialogInterface;

import com.obvefen.chickensaladchick.model.api.request.ProfileUpdateRequest;

import app.ui.helper.AppUtils;

public final class ClearFavoriteStoreListener implements DialogInterface.OnClickListener {
    public final LocationsFragment fragment;


    public ClearFavoriteStoreListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocationsFragment host = this.fragment;
        dialog.dismiss();
        if (AppUtils.isNetworkConnected(host.getContext())) {
            host.binding.progressBar.showAndDisable();
            ProfileUpdateRequest request = new ProfileUpdateRequest();
            request.setFavoriteStore("");
            // The result is observed with the view lifecycle owner, so profileUpdateCallback only
            // receives it while the fragment's view exists.
            host.viewModel
                .updateProfile(request).observe(host.getViewLifecycleOwner(), host.profileUpdateCallback);
        } else {
            host.showNoInternet(true, true);
        }

    }
}
