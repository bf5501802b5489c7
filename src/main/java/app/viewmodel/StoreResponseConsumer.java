/*
 * Success half of StoreViewModel.loadStore: it stores the store list reply in storeResponse.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;
import io.reactivex.functions.Consumer;

public final class StoreResponseConsumer implements Consumer {
    public final StoreViewModel viewModel;

    public StoreResponseConsumer(StoreViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * postValue works from any thread and dispatches to the main thread; getStores reads the value
     * from there.
     */
    @Override
    public final void accept(Object obj) {
        StoreViewModel storeViewModel = this.viewModel;
        storeViewModel.storeResponse.postValue((GetStoreResponse) obj);
    }
}
