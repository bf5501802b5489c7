/*
 * Success consumer of ProfileViewModel.updateProfile that stores the reply in profileUpdate.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import io.reactivex.functions.Consumer;

public final class ProfileUpdateConsumer2 implements Consumer {
    public final ProfileViewModel viewModel;

    public ProfileUpdateConsumer2(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Runs after the doOnNext steps in updateProfile. setValue needs the main thread, which the
     * observeOn in updateProfile provides.
     */
    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        profileViewModel.profileUpdate.setValue((ProfileUpdateResponse) obj);
    }
}
