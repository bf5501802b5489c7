package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.data.network.ApiClient;
import app.network.ResponseLiveData;

/**
 * Holds inbox and message-detail results; messageId starts empty rather than null.
 */
public class MessageInboxViewModel extends BaseViewModel {
    public ResponseLiveData<MessageInboxResponse> messageInbox;
    public ResponseLiveData<MessageInboxDetailsResponse> messageDetails;
    public String messageId = "";

    public MessageInboxViewModel(UserRepository repository) {
        super(repository);
        messageInbox = new ResponseLiveData<MessageInboxResponse>(MessageInboxResponse.class);
        messageDetails = new ResponseLiveData<MessageInboxDetailsResponse>(MessageInboxDetailsResponse.class);
    }

    /**
     * Replaces both holders, so anything still observing the previous instances is detached.
     */
    @Override
    public void onReady() {
        messageInbox = new ResponseLiveData<MessageInboxResponse>(MessageInboxResponse.class);
        messageDetails = new ResponseLiveData<MessageInboxDetailsResponse>(MessageInboxDetailsResponse.class);
    }

    // Load Message Details

    public ResponseLiveData<MessageInboxDetailsResponse> loadMessageDetails(String messageId) {
        ApiClient apiClient = repository.apiClient;
        // The details request uses the repository's current user id, read when the call is made.
        String userId = repository.getCurrentUserId();
        h.a.l.b disposable = apiClient.service.getMessageDetails(userId, messageId)
                        .a(APIResponse::toString)
                        .g(h.a.p.a.b)
                        .b(h.a.k.a.a.a())
                        .d(
                                new MessageDetailsConsumer(this),
                                new MessageDetailsErrorHandler(this));
        // The subscription is only added when a composite is present.
        h.a.l.a compositeDisposable = disposables.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.b(disposable);
        }

        // Both success and failure land in messageDetails, so observers of this holder see either
        // outcome.
        return messageDetails;
    }

}
