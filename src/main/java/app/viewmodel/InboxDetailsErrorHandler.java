package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

/**
 * Converts a failed inbox details call into an error response in messageDetails.
 */
public final class InboxDetailsErrorHandler implements h.a.m.c_2 {
    public final MessageInboxViewModel viewModel;

    public InboxDetailsErrorHandler(MessageInboxViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        MessageInboxViewModel messageInboxViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        // Shares the messageDetails holder with MessageDetailsErrorHandler, so either one can set
        // the last value.
        messageInboxViewModel.messageDetails.j(APIResponse.createInstance(messageInboxViewModel.messageDetails.responseClass, th));
    }
}
