package messageinbox.ui;

import android.content.DialogInterface;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.mobile.core.data.UserRepository;
import app.network.ApiClient;
import app.rx.DisposableHolder;
import app.viewmodel.InboxDetailsConsumer;
import app.viewmodel.InboxDetailsErrorHandler;
import app.viewmodel.MessageInboxViewModel;

/**
 * Confirm button of the delete dialog: starts the server delete for the fragment's current
 * message.
 */
public final class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {
  public final MessageInboxDetailsFragment fragment;

  public DeleteMessageConfirmListener(MessageInboxDetailsFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {

    MessageInboxDetailsFragment fragment = this.fragment;
    // The progress bar stays up until deleteCallback hides it on success or error.
    fragment.binding.progressBar.showAndDisable();
    MessageInboxViewModel viewModel = fragment.viewModel;
    String messageId = fragment.messageId;
    DisposableHolder disposableHolder = viewModel.disposableHolder;
    UserRepository repository = viewModel.repository;
    ApiClient apiClient = repository.apiClient;
    String token = repository.getAuthToken();
    // delete the message on the server; the result is delivered through deleteResult
    h.a.l.b disposable = apiClient.service.deleteMessage(token, messageId).a(APIResponse::toString).g(h.a.p.a.b)
        .b(h.a.k.a.a.a()).d(new InboxDetailsConsumer(viewModel), new InboxDetailsErrorHandler(viewModel));
    h.a.l.a disposables = disposableHolder.disposables;
    // With no disposable container the request still runs but is not cancelled with the view
    // model.
    if (disposables != null) {
      disposables.b(disposable);
    }
    // Observing is tied to the view lifecycle, so a callback cannot arrive after the view is
    // destroyed.
    viewModel.deleteResult.e(fragment.getViewLifecycleOwner(), fragment.deleteCallback);
    dialogInterface.dismiss();
  }
}
