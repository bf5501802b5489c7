/*
 * Success consumer that hands a fetched token response to the token view model's oloToken holder.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;
import io.reactivex.functions.Consumer;

public final class OloTokenConsumer implements Consumer {
    public final OloTokenViewModel viewModel;

    public OloTokenConsumer(OloTokenViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * postValue may be called from any thread and delivers on the main thread, so no observeOn is
     * needed before this step.
     */
    @Override
    public final void accept(Object obj) {
        OloTokenViewModel oloTokenViewModel = this.viewModel;
        oloTokenViewModel.oloToken.postValue((GetOLOTokenResponse) obj);
    }
}
