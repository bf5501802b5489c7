package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;

/**
 * Hands successful message details to messageDetails, the holder that loadMessageDetails returns.
 */
public final class MessageDetailsConsumer implements h.a.m.c_2 {
    public final MessageInboxViewModel viewModel;

    public MessageDetailsConsumer(MessageInboxViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        MessageInboxViewModel messageInboxViewModel = this.viewModel;
        // Casts without a check; another payload type throws ClassCastException.
        messageInboxViewModel.messageDetails.j((MessageInboxDetailsResponse) obj);
    }
}
