package messageinbox.ui;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.mobile.core.data.UserRepository;
import app.network.ApiClient;
import app.rx.DisposableHolder;
import app.shared.contracts.Action2;
import app.viewmodel.MessageInboxConsumer;
import app.viewmodel.MessageInboxErrorHandler;
import app.viewmodel.MessageInboxViewModel;

/**
 * Loader the adapter runs to fetch one more page of inbox messages.
 */
public final class MessageInboxPageLoader implements Action2 {
  public final MessageInboxFragment fragment;

  public MessageInboxPageLoader(MessageInboxFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public final void run() {

    MessageInboxFragment fragment = this.fragment;
    // Once a pagination cursor exists this is a follow-up page, so the adapter shows a progress
    // row while loading.
    if (fragment.viewModel.pagination != null) {
      fragment.adapter.progressLayoutRes = R.layout.progressbar;
    }
    MessageInboxViewModel viewModel = fragment.viewModel;
    int pageSize = fragment.pageSize;
    String pagination = viewModel.pagination;
    DisposableHolder disposableHolder = viewModel.disposableHolder;
    UserRepository repository = viewModel.repository;
    repository.getAuthToken();
    ApiClient apiClient = repository.apiClient;
    String token = repository.getAuthToken();
    // request the next page; the result is delivered through messagesResult
    h.a.l.b disposable = apiClient.service.getMessages(token, pageSize, pagination).a(APIResponse::toString)
        .g(h.a.p.a.b).b(h.a.k.a.a.a())
        .d(new MessageInboxConsumer(viewModel), new MessageInboxErrorHandler(viewModel));
    h.a.l.a disposables = disposableHolder.disposables;
    if (disposables != null) {
      disposables.b(disposable);
    }
    // loadCallback decides from the cursor whether the reply replaces or extends the list.
    viewModel.messagesResult.e(fragment.getViewLifecycleOwner(), fragment.loadCallback);
  }
}
