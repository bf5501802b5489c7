package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.MessageInboxResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands a page of inbox messages to messageInbox, the holder MessageInboxErrorHandler also writes.
 */
public class MessageInboxConsumer implements Consumer {
    public final MessageInboxViewModel viewModel;

    public MessageInboxConsumer(MessageInboxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        // Unchecked cast; setValue requires the main thread, so inbox pages must be delivered
        // there.
        viewModel.messageInbox.setValue((MessageInboxResponse) obj);
    }
}
