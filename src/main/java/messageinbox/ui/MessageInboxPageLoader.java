/*
 * Fetches one inbox page when run. Once a pagination token exists, it sets the adapter's progress
 * row. It then requests pageSize messages for the current user from the view model's token, on the
 * IO scheduler with results on the main thread. The subscription goes into the view model's
 * disposables when present, and messageInbox is observed with the fragment's loadCallback.
 */
package messageinbox.ui;

import com.cardeeo.chickensaladchick.R;

import app.mobile.core.data.UserRepository;
import app.network.ApiClient;
import app.shared.contracts.Action2;
import app.ui.holder.DisposableHolder;
import app.viewmodel.MessageInboxConsumer;
import app.viewmodel.MessageInboxErrorHandler;
import app.viewmodel.MessageInboxViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class MessageInboxPageLoader implements Action2 {
  public final MessageInboxFragment fragment;

  public MessageInboxPageLoader(MessageInboxFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public final void run() {

    MessageInboxFragment fragment = this.fragment;
    // A null token only skips setting the progress row layout; the request below still runs and
    // passes the null token.
    if (fragment.viewModel.pagination != null) {
      fragment.adapter.progressLayoutRes = R.layout.progressbar;
    }
    MessageInboxViewModel viewModel = fragment.viewModel;
    int pageSize = fragment.pageSize;
    String pagination = viewModel.pagination;
    DisposableHolder disposableHolder = viewModel.disposableHolder;
    UserRepository repository = viewModel.repository;
    ApiClient apiClient = repository.api;
    String userId = repository.getCurrentUserId();
    // request the next page; the result is delivered through messagesResult
    Disposable disposable = apiClient.apiService.getMessages(userId, pageSize, pagination)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MessageInboxConsumer(viewModel), new MessageInboxErrorHandler(viewModel));
    CompositeDisposable disposables = disposableHolder.delegate;
    if (disposables != null) {
      disposables.add(disposable);
    }
    // Each run registers loadCallback against the fragment's current view lifecycle owner, so it
    // must run while the fragment has a view.
    viewModel.messageInbox.observe(fragment.getViewLifecycleOwner(), fragment.loadCallback);
  }
}
