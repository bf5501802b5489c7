package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

/**
 * Converts a failed store-location call into an error response of storeLocation's class.
 */
public final class StoreLocationErrorHandler implements h.a.m.c_2 {
    public final ProfileViewModel viewModel;

    public StoreLocationErrorHandler(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        // Writes to whichever storeLocation holder exists now, which onReady may have replaced.
        profileViewModel.storeLocation.i(APIResponse.createInstance(profileViewModel.storeLocation.responseClass, th));
    }
}
