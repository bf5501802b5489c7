/*
 * Success half of loadMessageDetails: it stores a loaded message's details in messageDetails.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;
import io.reactivex.functions.Consumer;

public final class MessageDetailsConsumer implements Consumer {
    public final MessageInboxViewModel viewModel;

    public MessageDetailsConsumer(MessageInboxViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * setValue is only legal on the main thread, which the observeOn in loadMessageDetails
     * provides.
     */
    @Override
    public final void accept(Object obj) {
        MessageInboxViewModel messageInboxViewModel = this.viewModel;
        messageInboxViewModel.messageDetails.setValue((MessageInboxDetailsResponse) obj);
    }
}
