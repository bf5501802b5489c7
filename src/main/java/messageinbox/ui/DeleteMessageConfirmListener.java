/*
 * Handles the positive button of the delete dialog. It shows the details screen's progress bar and
 * starts a server delete of that screen's message for the current user, on the IO scheduler with
 * results on the main thread. It then registers the subscription with the view model's
 * disposables, observes deleteResult with the fragment's deleteCallback, and dismisses the dialog.
 */
package messageinbox.ui;

import android.content.DialogInterface;


import app.mobile.core.data.UserRepository;
import app.network.ApiClient;
import app.ui.holder.DisposableHolder;
import app.viewmodel.MessageDeleteConsumer;
import app.viewmodel.MessageDeleteErrorHandler;
import app.viewmodel.MessageInboxViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {
  public final MessageInboxDetailsFragment fragment;

  public DeleteMessageConfirmListener(MessageInboxDetailsFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {

    MessageInboxDetailsFragment fragment = this.fragment;
    fragment.binding.progressBar.showAndDisable();
    MessageInboxViewModel viewModel = fragment.viewModel;
    String messageId = fragment.messageId;
    DisposableHolder disposableHolder = viewModel.disposableHolder;
    UserRepository repository = viewModel.repository;
    ApiClient apiClient = repository.api;
    String userId = repository.getCurrentUserId();
    // delete the message on the server; the result is delivered through deleteResult
    Disposable disposable = apiClient.apiService.deleteMessage(userId, messageId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageDeleteConsumer(viewModel), new MessageDeleteErrorHandler(viewModel));
    // The subscription is added only when the holder has a composite to hold it.
    CompositeDisposable disposables = disposableHolder.delegate;
    if (disposables != null) {
      disposables.add(disposable);
    }
    // deleteCallback hides the progress bar shown above, both on error and on either success
    // branch.
    viewModel.deleteResult.observe(fragment.getViewLifecycleOwner(), fragment.deleteCallback);
    dialogInterface.dismiss();
  }
}
