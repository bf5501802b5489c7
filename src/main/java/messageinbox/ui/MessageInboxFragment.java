/*
 * Shows the paged inbox list once authentication succeeds, and keeps the stored unread-message
 * count in step with what is loaded. onResult wires the adapter, its MessageInboxPageLoader and
 * the recycler view, and starts the first load when the adapter is empty; later pages come through
 * onLoadMore. Each page result reaches loadCallback, which replaces the items when the view
 * model's pagination token is empty and appends them otherwise. It then recounts unread messages,
 * stores the next token and notifies unreadMessages. Opening a row saves its position and pushes
 * MessageInboxDetailsFragment, which later reads that position to mark or remove the row.
 */
package messageinbox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxData;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;
import com.obvefen.chickensaladchick.view.activity.NestedLayoutManager;
import com.obvefen.chickensaladchick.view.main.MainActivity;
import com.obvefen.chickensaladchick.view.messageinbox.MessageInboxAdapter;

import app.mobile.core.AppViewModelFactory;
import app.auth.AuthManager;
import app.auth.AuthResultCallback;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.FragmentNavigator;
import app.data.event.UnreadCountEvent;
import app.databinding.NestedListBinding;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.shared.contracts.MessageInboxListener;
import app.ui.form.ListItem;
import app.ui.helper.AppUtils;
import app.viewmodel.MessageInboxViewModel;

import java.util.ArrayList;

public class MessageInboxFragment extends BaseFragment implements
    AuthResultCallback, PagingAdapter.LoadMoreListener, View.OnClickListener,
    MessageInboxAdapter.InboxItemListener, MessageInboxListener {
  public MessageInboxAdapter adapter;
  public MessageInboxViewModel viewModel;
  public NestedListBinding binding;
  /**
   * Running count of messages in state new: it starts at 0 for a first page and otherwise from the
   * stored count, before the page's new messages are added.
   */
  public int unreadCount;
  /**
   * Index of the row last opened; the details screen updates or removes that row, and onResult
   * scrolls near it.
   */
  public int selectedPosition;
  /**
   * Number of messages requested with every getMessages call.
   */
  public int pageSize;
  public ResponseObserver<MessageInboxResponse> loadCallback;

  public MessageInboxFragment() {

    new ArrayList<>();
    pageSize = 5;
    loadCallback = new ResponseObserver(MessageInboxResponse.class) {

      @Override
      public void onError(APIResponse responseModel) {

        MessageInboxResponse response = (MessageInboxResponse) responseModel;
        // On error the loading state is cleared before the message is shown, and the stored count
        // is zeroed if nothing has been loaded.
        MessageInboxFragment.this.binding.listContainer.hide();
        MessageInboxFragment.this.adapter.postFinishLoading();
        ResponseModel respObj = ResponseModelMapper.toResponseModel(response, true);

        boolean offline;
        offline = (respObj.getType() == -98);
        MessageInboxFragment.this.showError(respObj.getTitle(), respObj.getMessage(), respObj.getActions(),
            offline);
        MessageInboxFragment.clearUnreadIfEmpty(MessageInboxFragment.this);
      }

      @Override
      public void onSuccess(APIResponse responseModel) {

        APIResponse response = (MessageInboxResponse) responseModel;

        if (response.getData() != null) {
          int dataCount = ((MessageInboxResponse.Data) response.getData()).getMessages().size();
          // An empty page shows the empty title in place of the list and zeroes the stored count
          // if the adapter holds no rows.
          if (dataCount == 0) {
            MessageInboxFragment.this.adapter.postFinishLoading();
            MessageInboxFragment.this.binding.listContainer.hide();
            MessageInboxFragment.this.binding.recyclerView.setVisibility(View.GONE);
            MessageInboxFragment.this.binding.titleText.setVisibility(View.VISIBLE);
            MessageInboxFragment.clearUnreadIfEmpty(MessageInboxFragment.this);
          } else {
            MessageInboxFragment.this.binding.recyclerView.setVisibility(View.VISIBLE);
            MessageInboxFragment.this.binding.titleText.setVisibility(View.GONE);
            MessageInboxFragment.this.binding.listContainer.hide();

            String pagination = MessageInboxFragment.this.viewModel.pagination;
            // When the stored token is null, the page's items are neither added nor counted, and
            // the token is left null.
            if (pagination != null) {
              // An empty token marks the first page: the list is replaced and counting restarts at
              // 0. Any other token appends and continues from the stored count; for example,
              // stored 2 plus a page with 1 new message stores 3.
              if (pagination.equalsIgnoreCase("")) {
                MessageInboxFragment.this.unreadCount = 0;

                MessageInboxFragment.this.adapter.setItems(
                    ((MessageInboxResponse.Data) response.getData()).getMessages(),
                    ((MessageInboxResponse.Data) response.getData()).getPagination() == null);
              } else {
                MessageInboxFragment.this.unreadCount = MessageInboxFragment.this.viewModel.repository.prefsStore
                    .preferences.getInt("PREF_MSG_UNREAD_COUNT", 0);
                MessageInboxFragment.this.adapter.addItems(
                    ((MessageInboxResponse.Data) response.getData()).getMessages(),
                    ((MessageInboxResponse.Data) response.getData()).getPagination() == null);
              }

              // Only MessageInboxData items in state new are counted; other ListItem types are
              // skipped.
              for (ListItem i : ((MessageInboxResponse.Data) response.getData()).getMessages()) {
                if (i instanceof MessageInboxData && ((MessageInboxData) i).getState().equals("new")) {
                  MessageInboxFragment.this.unreadCount++;
                }
              }

              MessageInboxFragment.this.viewModel.repository.prefsStore
                  .setUnreadCount(MessageInboxFragment.this.unreadCount);
              AuthManager.unreadMessages.setValue(UnreadCountEvent.create());

              // The next token is saved after counting, so the following request from the page
              // loader continues from it.
              MessageInboxFragment.this.viewModel.pagination =
                  ((MessageInboxResponse.Data) response.getData()).getPagination();
            }
          }
        }
      }

    };
  }

  /**
   * Zeroes the stored unread count and notifies observers only when an adapter exists and holds no
   * data; a null adapter, as before onResult, leaves the count untouched.
   */
  public static void clearUnreadIfEmpty(MessageInboxFragment fragment) {

    PagingAdapter adapter = fragment.adapter;
    if (adapter != null && adapter.getDataCount() == 0) {
      fragment.viewModel.repository.prefsStore.setUnreadCount(0);
      AuthManager.unreadMessages.setValue(UnreadCountEvent.create());
    }
  }

  @Override
  public void onResult(boolean isAuthenticated) {

    if (isAuthenticated) {
      binding.recyclerView.setVisibility(View.VISIBLE);
      // An existing adapter is reused, so rows already loaded stay when the view is rebuilt on
      // returning from the details screen.
      if (adapter == null) {
        adapter = new MessageInboxAdapter(getActivity(), null, 1, this, this);
      }
      adapter.loader = new MessageInboxPageLoader(this);
      binding.recyclerView.setHasFixedSize(true);
      binding.recyclerView.setLayoutManager(new NestedLayoutManager(getActivity(), 1, false, binding.scrollView));
      binding.recyclerView.setAdapter(adapter);
      int position = this.selectedPosition;
      // Scrolls to the row before the one last opened, e.g. position 4 scrolls to 3; position 0
      // needs no scroll.
      if (position > 0) {
        binding.recyclerView.scrollToPosition(position - 1);
      }
      // Only an empty adapter triggers a load here; the progress container stays shown until
      // loadCallback hides it.
      if (adapter.getDataCount() <= 0) {
        adapter.postFinishLoading();
        binding.listContainer.showAndDisable();
        adapter.loadMore();
      }
    } else {
      binding.recyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onLoadMore(ListItem item, Class fromClass) {

    // Load requests are honoured only when they come from MessageInboxAdapter and only with a
    // connection; the progress row layout is set before loading.
    if (fromClass.equals(MessageInboxAdapter.class)) {
      if (AppUtils.isNetworkConnected(getActivity())) {
        adapter.progressLayoutRes = R.layout.progressbar;
        adapter.loadMore();
      } else {
        showNoInternet(true, true);
      }
    }
  }

  @Override
  public Integer getLayoutId() {

    return R.layout.fragment_messageinbox;
  }

  @Override
  public BaseViewModel createViewModel() {

    AppViewModelFactory app = this.app;
    // reuse the view model kept in the store, or create it through the factory
    return viewModel = new ViewModelProvider(this, app).get(MessageInboxViewModel.class);
  }

  @Override
  public void onClick(View v) {

    if (v.getId() == R.id.back && getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    (binding = (NestedListBinding) viewDataBinding).appBar.titleText.setText(R.string.message_inbox);
    setClickListeners(this, binding.appBar.backButton);

  }

  /**
   * Does nothing unless the fragment is hosted by MainActivity. The chosen item goes in as a
   * serializable argument, and the navigator replaces the content with slide animations and a
   * back-stack entry, so back returns here.
   */
  public final void openMessageDetails(int position) {

    if (getActivity() instanceof MainActivity) {
      this.selectedPosition = position;
      FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
      Fragment messageInboxDetailsFragment = new MessageInboxDetailsFragment(this);
      Bundle b = new Bundle();
      b.putSerializable("MESSAGE_DATA", (MessageInboxData) adapter.getItem(position));
      messageInboxDetailsFragment.setArguments(b);
      navigator.content = messageInboxDetailsFragment;
      navigator.slideAnimations = true;
      navigator.setAddToBackStack(Boolean.TRUE);
      navigator.replaceFragment(null);
    }
  }

  @Override
  public Integer getBindingVariable() {

    return null;
  }
}
