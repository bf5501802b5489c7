package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;

/**
 * Writes message details to the same holder as MessageDetailsConsumer, so either one can set the
 * last value.
 */
public final class InboxDetailsConsumer implements h.a.m.c_2 {
    public final MessageInboxViewModel viewModel;

    public InboxDetailsConsumer(MessageInboxViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        MessageInboxViewModel messageInboxViewModel = this.viewModel;
        // Casts without a check; another payload type throws ClassCastException.
        messageInboxViewModel.messageDetails.j((MessageInboxDetailsResponse) obj);
    }
}
