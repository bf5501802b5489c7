/*
 * Error half of loadMessageDetails: a failure becomes a response object in messageDetails instead
 * of an uncaught exception.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public final class MessageDetailsErrorHandler implements Consumer {
    public final MessageInboxViewModel viewModel;

    public MessageDetailsErrorHandler(MessageInboxViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * APIResponse.createInstance gets the holder's responseClass and the throwable, so the error
     * value is built for MessageInboxDetailsResponse.
     */
    @Override
    public final void accept(Object obj) {
        MessageInboxViewModel messageInboxViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        messageInboxViewModel.messageDetails.setValue(APIResponse.createInstance(messageInboxViewModel.messageDetails.responseClass, th));
    }
}
