/*
 * Error consumer that turns a failed token request into a response stored in oloToken.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class OloTokenErrorHandler implements Consumer {
    public final OloTokenViewModel viewModel;

    public OloTokenErrorHandler(OloTokenViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Uses postValue, so it may run on a background thread. The value is built from the throwable
     * for the holder's responseClass.
     */
    @Override
    public final void accept(Object obj) {
        OloTokenViewModel oloTokenViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        oloTokenViewModel.oloToken.postValue(APIResponse.createInstance(oloTokenViewModel.oloToken.responseClass, th));
    }
}
