/*
 * doOnNext step in getZipcode that runs on each zip code string before it is moved to the main
 * thread.
 */
package app.viewmodel;

import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class NullCheckConsumer implements Consumer {
    public final ProfileViewModel viewModel;

    public NullCheckConsumer(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Only checks that the view model is present. A NullPointerException thrown here becomes a
     * stream error and reaches MessageClearConsumer.
     */
    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        String str = (String) obj;
        Objects.requireNonNull(profileViewModel);
    }
}
