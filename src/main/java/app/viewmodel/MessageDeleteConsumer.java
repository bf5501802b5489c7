/*
 * Success consumer for a message deletion that stores the server reply in the inbox view model.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;
import io.reactivex.functions.Consumer;

/**
 * Hands the reply of a message deletion to deleteResult.
 */
public final class MessageDeleteConsumer implements Consumer {
    public final MessageInboxViewModel viewModel;

    public MessageDeleteConsumer(MessageInboxViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * Casts the emitted item to MessageInboxDetailsResponse and sets it with setValue, so it must
     * be called on the main thread.
     */
    @Override
    public final void accept(Object obj) {
        MessageInboxViewModel messageInboxViewModel = this.viewModel;
        messageInboxViewModel.deleteResult.setValue((MessageInboxDetailsResponse) obj);
    }
}
