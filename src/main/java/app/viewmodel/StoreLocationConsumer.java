/*
 * Success consumer that stores a store location reply in ProfileViewModel.storeLocation.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.StoreLocationResponse;
import io.reactivex.functions.Consumer;

public final class StoreLocationConsumer implements Consumer {
    public final ProfileViewModel viewModel;

    public StoreLocationConsumer(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * postValue may be called from a background thread, and observers get the value on the main
     * thread. The field is read on delivery, so the holder rebuilt by onReady receives it.
     */
    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        profileViewModel.storeLocation.postValue((StoreLocationResponse) obj);
    }
}
