/*
 * Error consumer for a message deletion. Observers of deleteResult see a failure through the same
 * holder that carries a success.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

/**
 * Converts a failed message deletion into an error response in deleteResult.
 */
public final class MessageDeleteErrorHandler implements Consumer {
    public final MessageInboxViewModel viewModel;

    public MessageDeleteErrorHandler(MessageInboxViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Builds the error response with the holder's own responseClass, MessageInboxDetailsResponse,
     * so the value matches the type deleteResult was created with.
     */
    @Override
    public final void accept(Object obj) {
        MessageInboxViewModel messageInboxViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        messageInboxViewModel.deleteResult.setValue(APIResponse.createInstance(messageInboxViewModel.deleteResult.responseClass, th));
    }
}
