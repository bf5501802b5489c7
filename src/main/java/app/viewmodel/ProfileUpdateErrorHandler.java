/*
 * Error half of ProfileViewModel.updateProfile: a failure lands in profileUpdate as a response
 * object.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class ProfileUpdateErrorHandler implements Consumer {
    public final ProfileViewModel viewModel;

    public ProfileUpdateErrorHandler(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * The error value is built from the throwable for profileUpdate's responseClass,
     * ProfileUpdateResponse. setValue needs the main thread.
     */
    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        profileViewModel.profileUpdate.setValue(APIResponse.createInstance(profileViewModel.profileUpdate.responseClass, th));
    }
}
