/*
 * Shows one inbox message passed in the fragment arguments and lets the user delete it.
 * onViewCreated binds the title, date and description. For a message not yet read or deleted, it
 * then loads the details through the view model, and markReadCallback uses that result to mark the
 * list row read and decrement the stored unread count. The delete control opens a confirmation
 * dialog whose positive button runs DeleteMessageConfirmListener; deleteCallback then leaves this
 * screen and removes the row from the list. Both callbacks cast listener to MessageInboxFragment
 * and use its selectedPosition, so the screen relies on being opened from that list.
 */
package messageinbox.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxData;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;

import app.mobile.core.AppViewModelFactory;
import app.auth.AuthManager;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.data.event.UnreadCountEvent;
import app.databinding.InboxDetailsBinding;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.shared.contracts.MessageInboxListener;
import app.ui.helper.AppUtils;
import app.viewmodel.MessageInboxViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class MessageInboxDetailsFragment extends BaseFragment implements
    View.OnClickListener {
  public static final int DEFAULT_CODE;
  public InboxDetailsBinding binding;
  public MessageInboxViewModel viewModel;
  public String messageId;
  public MessageInboxData messageData;
  /**
   * Set by the one-argument constructor; the callbacks cast it to MessageInboxFragment to reach
   * the list's adapter, view model and selected position.
   */
  public MessageInboxListener listener;

  public MessageInboxDetailsFragment() {

  }

  public MessageInboxDetailsFragment(MessageInboxListener listener) {

    this.listener = listener;
  }

  /**
   * Handles the details load started in onViewCreated: an error is mapped to a ResponseModel and
   * shown, while a success marks the opened row read.
   */
  public ResponseObserver<MessageInboxDetailsResponse> markReadCallback = new ResponseObserver(MessageInboxDetailsResponse.class) {

    @Override
    public void onError(APIResponse responseModel) {

      ResponseModel obj = ResponseModelMapper.toResponseModel((MessageInboxDetailsResponse) responseModel, true);
      MessageInboxDetailsFragment.this.showError(obj.getTitle(), obj.getMessage(), obj.getActions(),
          obj.getType() == -98);
    }

    @Override
    public void onSuccess(APIResponse responseModel) {

      MessageInboxFragment inbox = (MessageInboxFragment) MessageInboxDetailsFragment.this.listener;
      ((MessageInboxData) inbox.adapter.items.get(inbox.selectedPosition)).setState("read");
      // Reads the stored count and writes it back one lower, e.g. 3 becomes 2; there is no lower
      // bound, so 0 becomes -1.
      int unreadCount = inbox.viewModel.repository.prefsStore.preferences.getInt("PREF_MSG_UNREAD_COUNT", 0);
      inbox.viewModel.repository.prefsStore.setUnreadCount(unreadCount - 1);
      // A fresh UnreadCountEvent tells observers of unreadMessages that the stored count changed.
      AuthManager.unreadMessages.setValue(UnreadCountEvent.create());
    }
  };
  /**
   * Handles the delete started by DeleteMessageConfirmListener; every path hides the progress bar
   * that listener showed.
   */
  public ResponseObserver<MessageInboxDetailsResponse> deleteCallback = new ResponseObserver(MessageInboxDetailsResponse.class) {

    @Override
    public void onError(APIResponse responseModel) {

      MessageInboxDetailsResponse response = (MessageInboxDetailsResponse) responseModel;
      MessageInboxDetailsFragment.this.binding.progressBar.hide();
      ResponseModel obj = ResponseModelMapper.toResponseModel(response, true);

      MessageInboxDetailsFragment.this.showError(obj.getTitle(), obj.getMessage(), obj.getActions(),
          obj.getType() == -98);
    }

    @Override
    public void onSuccess(APIResponse responseModel) {

      // A success without data only hides the progress bar.
      if (((MessageInboxDetailsResponse) responseModel).getData() != null) {
        Toast.makeText(MessageInboxDetailsFragment.this.getActivity(), "Deleted Successfully", Toast.LENGTH_SHORT)
            .show();
        MessageInboxDetailsFragment.this.binding.progressBar.hide();
        if (MessageInboxDetailsFragment.this.getActivity() != null) {
          // Returns to the list screen when attached; the row removal below runs either way.
          MessageInboxDetailsFragment.this.getActivity().onBackPressed();
        }
        MessageInboxFragment inbox = (MessageInboxFragment) MessageInboxDetailsFragment.this.listener;
        // Removes the row by the index saved in openMessageDetails when this screen was opened.
        inbox.adapter.items.remove(inbox.selectedPosition);
        // Removing the last row makes the list's empty title visible.
        if (inbox.adapter.items.size() == 0) {
          inbox.binding.titleText.setVisibility(View.VISIBLE);
        }
      } else {
        MessageInboxDetailsFragment.this.binding.progressBar.hide();
      }
    }

  };

  @Override
  public Integer getBindingVariable() {

    return null;
  }

  @Override
  public Integer getLayoutId() {

    return R.layout.fragment_message_inbox_details;
  }

  @Override
  public BaseViewModel createViewModel() {

    AppViewModelFactory app = this.app;
    // reuse the view model kept in the store, or create it through the factory
    return viewModel = new ViewModelProvider(this, app).get(MessageInboxViewModel.class);
  }

  @Override
  public void onClick(View v) {

    // Back leaves the screen when attached. The delete control opens the confirmation dialog only
    // with a network connection; otherwise showNoInternet is called.
    int id = v.getId();
    if (id != R.id.back) {
      if (id == R.id.inbox_details_delete_message) {
        if (AppUtils.isNetworkConnected(getActivity())) {
          showDeleteDialog(getActivity(),
              getActivity().getResources().getString(R.string.delete_message),
              getActivity().getResources().getString(R.string.would_you_like_to_delete_message),
              getActivity().getResources().getString(R.string.delete),
              getActivity().getResources().getString(R.string.cancel));
        } else {
          showNoInternet(true, true);
        }
      }
    } else if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    (binding = (InboxDetailsBinding) viewDataBinding).appBar.titleText.setText(R.string.message_inbox);
    // Both the app-bar back button and the delete text send their clicks to onClick.
    View views[] = new View[] {
      binding.appBar.backButton,
      binding.deleteMessageText
    };
    setClickListeners(this, views);
    try {
      // Keeps the argument as messageData for binding and its id for the load and delete requests;
      // a missing argument throws and is caught below, leaving the screen unbound.
      messageId = (messageData = (MessageInboxData) getArguments().getSerializable("MESSAGE_DATA")).getId();
      bindDetails();
      // Messages already read or deleted skip the details load, so the unread count is decremented
      // only for messages in another state.
      if (messageData.getState().equals("read") || messageData.getState()
          .equals("deleted")) {
        return;
      }
      viewModel.loadMessageDetails(messageId).observe(getViewLifecycleOwner(), markReadCallback);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public final void bindDetails() {

    // 0 is View.VISIBLE; the card and delete text appear once details are bound.
    binding.card.setVisibility(0);
    binding.deleteMessageText.setVisibility(0);
    try {
      // Parses a UTC timestamp with a literal Z and reformats it as month/day/year without zero
      // padding, in the default zone of the second formatter.
      SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
      inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      binding.dateText.setText((new SimpleDateFormat("M/d/yyyy", Locale.US)).format(inputFormat.parse(messageData.getCreated_at())));
    } catch (ParseException e) {
      // the date stays empty when it cannot be parsed
    }
    binding.descriptionText.setText(messageData.getDescription());
    binding.titleText.setText(messageData.getTitle());
  }

  /**
   * Builds the confirmation dialog: the negative button uses the shared DismissDialogListener, and
   * the positive button uses a DeleteMessageConfirmListener bound to this fragment.
   */
  public final void showDeleteDialog(Context context, String title, String message, String positiveText,
      String negativeText) {

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
    builder.setTitle(title);
    builder.setMessage(message);
    DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
    builder.setNegativeButton(negativeText, dismissListener);
    DeleteMessageConfirmListener confirmListener = new DeleteMessageConfirmListener(this);
    builder.setPositiveButton(positiveText, confirmListener);
    // The first create() result is unused; only the second dialog is shown.
    builder.create();
    builder.create().show();
  }

  static {
    DEFAULT_CODE = 0;
  }
}
