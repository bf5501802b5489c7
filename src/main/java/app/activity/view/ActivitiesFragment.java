/*
 * Shows the signed-in user's activity history as a paged list, or a sign-up prompt for guests.
 * BaseFragment passes each signed-in state change to onResult. For a signed-in user, onResult
 * builds the adapter, resets the view model's items and cursor and starts loading. The loader hook
 * set on the adapter runs loadPage, and activitiesCallback redraws the list from viewModel.items.
 * The fields depend on lifecycle order: createViewModel runs before onViewCreated, which sets the
 * binding before onResult uses it.
 */
package app.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.ActivityResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;
import com.obvefen.chickensaladchick.view.activity.ActivitiesListAdapter;
import com.obvefen.chickensaladchick.view.activity.NestedLayoutManager;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.auth.AuthResultCallback;
import app.common.ui.BaseFragment;
import app.databinding.RecyclerListBaseBinding;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.shared.contracts.Action2;
import app.ui.form.ListItem;
import app.ui.helper.AppUtils;
import app.ui.holder.DisposableHolder;
import app.viewmodel.ActivityErrorHandler;
import app.viewmodel.ActivityPageMerger;
import app.viewmodel.ActivityResponseConsumer;
import app.viewmodel.ActivityViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Activity history screen: pages the user's activity into date rows and event rows. Guests see
 * the sign-up prompt instead.
 */
public class ActivitiesFragment extends BaseFragment<RecyclerListBaseBinding, ActivityViewModel>
        implements AuthResultCallback, PagingAdapter.LoadMoreListener, View.OnClickListener {

    /**
     * Same object as viewDataBinding, copied here in onViewCreated.
     */
    public RecyclerListBaseBinding binding;
    public ActivityViewModel viewModel;
    /**
     * Null until the first signed-in result, and rebuilt on every later one.
     */
    public ActivitiesListAdapter adapter;

    /**
     * ActivityPageMerger has already added the page to the view model's items when this runs.
     */
    public ResponseObserver<ActivityResponse> activitiesCallback = new ResponseObserver<ActivityResponse>(ActivityResponse.class) {

        // Runs on the main thread for each successful reply; setItems gets true as its second
        // argument when the reply has no data or no pagination block.
        @Override
        public void onSuccess(ActivityResponse response) {
            binding.progressContainer.hide();
            // A copy is handed over, since the adapter adds its placeholders to the list it gets.
            adapter.setItems(new ArrayList<>(viewModel.items),
                    response.getData() == null || response.getData().getPagination() == null);
            // With no data rows the list is hidden and the no-activities text shown, so the screen
            // never shows an empty list.
            if (adapter.getDataCount() == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.noActivitiesText.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noActivitiesText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(ActivityResponse response) {
            binding.progressContainer.hide();
            // Clears the adapter's pending load before the error dialog appears.
            adapter.postFinishLoading();
            ResponseModel model = ResponseModelMapper.toResponseModel(response, true);

            // The dialog's confirm button leads to the login screen only when the response type is
            // -98.
            showError(model.getTitle(), model.getMessage(), model.getActions(), model.getType() == -98);
        }
    };

    @Override
    public Integer getBindingVariable() {
        // No layout variable is bound, so BaseFragment skips setVariable.
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    public ActivityViewModel createViewModel() {
        // Also keeps the view model in this class's own field, which loadPage and
        // activitiesCallback read.
        return viewModel = new ViewModelProvider(this, viewModelFactory).get(ActivityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = viewDataBinding;
        binding.appBarLayout.titleText.setText(R.string.viewactivity);
        // Both views share this listener; onClick tells them apart by view id.
        setClickListeners(this, binding.appBarLayout.backButton, binding.signUpLayout.actionButton);
    }

    @Override
    public void onResult(boolean authed) {
        if (authed) {
            binding.signUpLayout.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter = new ActivitiesListAdapter(getActivity(), null, 1, this);
            adapter.loader = new Action2() {
                @Override
                public void run() {
                    loadPage();
                }
            };
            binding.recyclerView.setLayoutManager(new NestedLayoutManager(getActivity(), 1, false, binding.scrollView));
            binding.recyclerView.setAdapter(adapter);
            // The first page starts from an empty list and an empty cursor.
            viewModel.items.clear();
            viewModel.pagination = "";
            // The progress overlay stays until activitiesCallback hides it on success or error.
            binding.progressContainer.showAndDisable();
            adapter.loadMore();
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noActivitiesText.setVisibility(View.GONE);
            binding.signUpLayout.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the backend for the page after the stored cursor; the reply reaches activitiesCallback.
     */
    public void loadPage() {
        // ActivityPageMerger runs in doOnNext on the io thread, ahead of observeOn, so the page is
        // already in viewModel.items when the consumers run on the main thread.
        Disposable disposable = viewModel.repository.api.apiService
                .getActivity(viewModel.repository.getCurrentUserId(), viewModel.pageSize, viewModel.pagination)
                .doOnNext(new ActivityPageMerger(viewModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityResponseConsumer(viewModel), new ActivityErrorHandler(viewModel));
        DisposableHolder disposableHolder = viewModel.disposables;
        CompositeDisposable disposables = disposableHolder.delegate;
        // When the holder has no composite, the subscription is not tracked.
        if (disposables != null) {
            disposables.add(disposable);
        }
        // Bound to the view's lifecycle, so activitiesCallback stops receiving once the view is
        // destroyed.
        viewModel.activities.observe(getViewLifecycleOwner(), activitiesCallback);
    }

    @Override
    public void onLoadMore(ListItem item, Class adapterClass) {
        // Offline, the pending load is ended and the offline screen is pushed onto the back stack
        // with slide animations.
        if (AppUtils.isNetworkConnected(getActivity())) {
            adapter.loadMore();
        } else {
            adapter.postFinishLoading();
            showNoInternet(true, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive once the fragment has no host activity are ignored.
        if (getActivity() == null) {
            return;
        }
        if (v.getId() == R.id.back) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.action_btn) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
