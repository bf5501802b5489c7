/*
 * Error consumer bound to a StoreViewModel that may reset its state list after a failed load,
 * depending on the flag fixed at construction.
 */
package app.viewmodel;

import java.util.Objects;
import io.reactivex.functions.Consumer;

/**
 * On error, clears stateList only when clearOnError is true; otherwise the previous list stays.
 */
public final class ConditionalStateListClearConsumer implements Consumer {
    public final StoreViewModel viewModel;
    public final boolean clearOnError;

    public ConditionalStateListClearConsumer(StoreViewModel StaticFactory, boolean z) {
        this.viewModel = StaticFactory;
        this.clearOnError = z;
    }

    /**
     * The throwable is not read. requireNonNull throws when the view model is null. setValue is
     * only legal on the main thread.
     */
    @Override
    public final void accept(Object obj) {
        StoreViewModel storeViewModel = this.viewModel;
        boolean z = this.clearOnError;
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(storeViewModel);
        if (z) {
            storeViewModel.stateList.setValue(null);
        }
    }
}
