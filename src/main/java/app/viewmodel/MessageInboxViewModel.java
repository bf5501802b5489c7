/*
 * Inbox view model that keeps three response holders: one for the inbox, one for a single
 * message's details and one for a deletion result. loadMessageDetails runs the request on an io
 * thread and moves delivery to the main thread. It then routes the outcome to
 * MessageDetailsConsumer or MessageDetailsErrorHandler, and both write into messageDetails.
 * onReady swaps in fresh holders, so holders fetched before it stop receiving values.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ApiClient;
import app.network.ResponseLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageInboxViewModel extends BaseViewModel {
    public ResponseLiveData<MessageInboxResponse> messageInbox;
    public ResponseLiveData<MessageInboxDetailsResponse> messageDetails;
    public ResponseLiveData<MessageInboxDetailsResponse> deleteResult;
    /**
     * Starts empty. loadMessageDetails takes its id as a parameter and does not read this field.
     */
    public String messageId = "";
    /**
     * Cursor of the next inbox page; "" asks for the first page and null means the last page was
     * loaded.
     */
    public String pagination = "";

    /**
     * Each holder is built with its response class, so error handlers can create an error value of
     * the matching type.
     */
    public MessageInboxViewModel(UserRepository repository) {
        super(repository);
        messageInbox = new ResponseLiveData<MessageInboxResponse>(MessageInboxResponse.class);
        messageDetails = new ResponseLiveData<MessageInboxDetailsResponse>(MessageInboxDetailsResponse.class);
        deleteResult = new ResponseLiveData<MessageInboxDetailsResponse>(MessageInboxDetailsResponse.class);
    }

    /**
     * Replaces the holders, so anything still observing the previous instances is detached.
     */
    @Override
    public void onReady() {
        messageInbox = new ResponseLiveData<MessageInboxResponse>(MessageInboxResponse.class);
        messageDetails = new ResponseLiveData<MessageInboxDetailsResponse>(MessageInboxDetailsResponse.class);
        deleteResult = new ResponseLiveData<MessageInboxDetailsResponse>(MessageInboxDetailsResponse.class);
    }

    // Load Message Details

    public ResponseLiveData<MessageInboxDetailsResponse> loadMessageDetails(String messageId) {
        ApiClient apiClient = repository.api;
        String userId = repository.getCurrentUserId();
        // Requests the message for the current user. doOnNext calls toString on each response and
        // discards the result before delivery.
        Disposable disposable = apiClient.apiService.getMessage(userId, messageId)
                        .doOnNext(APIResponse::toString)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new MessageDetailsConsumer(this),
                                new MessageDetailsErrorHandler(this));
        // The subscription is added only when the delegate exists. Otherwise nothing here keeps or
        // disposes it.
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }

        // Returns the holder at once. The value arrives later on the main thread.
        return messageDetails;
    }

}
