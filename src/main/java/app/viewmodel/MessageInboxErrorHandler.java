/*
 * Error consumer that turns a failed inbox load into a response stored in messageInbox.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import io.reactivex.functions.Consumer;

public class MessageInboxErrorHandler implements Consumer {
    public final MessageInboxViewModel viewModel;

    public MessageInboxErrorHandler(MessageInboxViewModel staticFactory) {
        this.viewModel = staticFactory;
    }

    /**
     * It reads viewModel.messageInbox when the error arrives, so after onReady has replaced the
     * holder the error goes to the newest one.
     */
    @Override
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        viewModel.messageInbox.setValue(APIResponse.createInstance(viewModel.messageInbox.responseClass, th));
    }
}
