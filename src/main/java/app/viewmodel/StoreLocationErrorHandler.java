/*
 * Error consumer that turns a failed store location request into a response stored in
 * storeLocation.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class StoreLocationErrorHandler implements Consumer {
    public final ProfileViewModel viewModel;

    public StoreLocationErrorHandler(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * postValue allows a background thread. The error value is built from the throwable for the
     * holder's responseClass, StoreLocationResponse.
     */
    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        profileViewModel.storeLocation.postValue(APIResponse.createInstance(profileViewModel.storeLocation.responseClass, th));
    }
}
