/*
 * Shows the user's point balance, a horizontal wallet list of offers and a two-column grid of
 * rewards to buy, and handles promo codes, purchases and redeem details. The auth result in
 * onResult picks the layout: signed-in users get both paged lists, and everyone else gets only the
 * rewards grid plus a sign-up prompt in the right panel. Each paged adapter's loader starts a
 * view-model request whose LiveData is observed by one of the ResponseObserver fields. Each
 * observer advances rewardsOffset or walletOffset by the page size and hands the items to its
 * adapter with an end-of-list flag. The walletMode and resetRewards flags steer how those
 * responses change the panels and the list contents.
 */
package app.ui.rewards;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.OfferDetailsResponse;
import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;
import com.obvefen.chickensaladchick.model.api.response.PromoCodeResponse;
import com.obvefen.chickensaladchick.model.api.response.PurchaseRewardResponse;
import com.obvefen.chickensaladchick.model.api.response.Rewards;
import com.obvefen.chickensaladchick.model.api.response.RewardsResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;
import com.obvefen.chickensaladchick.view.rewards.PagingBrowseAndPurchase;
import com.obvefen.chickensaladchick.view.rewards.PagingWalletListAdapter;
import com.obvefen.chickensaladchick.view.rewards.RewardsGridLayoutManager;

import app.databinding.SearchFilterBinding;
import app.viewmodel.RewardsViewModel;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.network.ResponseLiveData;
import app.shared.contracts.Action2;
import app.shared.contracts.ItemMarker;
import app.shared.contracts.StateMarker;
import app.shared.contracts.ResultMarker;
import app.auth.AuthResultCallback;
import app.ui.helper.AppUtils;
import app.ui.form.ListItem;
import app.common.ui.BaseFragment;
import app.rewards.dialogs.PurchaseSuccessDialog;
import app.rewards.dialogs.RedeemDialog;

/**
 * The fragment passes itself as several constructor arguments to both adapters and to the dialogs,
 * so they can call back into it, and it receives their page requests through onLoadMore.
 */
public class RewardsFragment extends BaseFragment<SearchFilterBinding, RewardsViewModel> implements StateMarker, ResultMarker, ItemMarker, AuthResultCallback, PagingAdapter.LoadMoreListener {

    public static final String TAG = RewardsFragment.class.getSimpleName();

    /**
     * Assigned from the base class's viewDataBinding in onViewCreated and cleared in reset; every
     * observer below reaches views through it.
     */
    public SearchFilterBinding binding;
    /**
     * Filled by createViewModel and cleared in reset.
     */
    public RewardsViewModel viewModel;

    public PagingBrowseAndPurchase rewardsAdapter;
    public PagingWalletListAdapter walletAdapter;
    /**
     * Count of rewards received so far, which is both the offset of the next request and the
     * figure compared with the server's total to tell whether the last page has arrived.
     */
    public int rewardsOffset = 0;
    /**
     * Same role as rewardsOffset for the wallet list; a value of 0 makes the next wallet response
     * replace the list instead of appending to it.
     */
    public int walletOffset = 0;

    /**
     * Passed to PurchaseSuccessDialog along with the purchase data once a purchase succeeds.
     */
    public Rewards selectedReward;
    public int points;
    /**
     * While true, the next successful rewards response replaces the grid's items instead of
     * appending to them, and that response sets the flag back to false.
     */
    public boolean resetRewards;
    /**
     * True only after a signed-in onResult; the wallet observers touch the right panel only while
     * it is set.
     */
    public boolean walletMode;

    @Override
    public void reset() {
        super.reset();
        walletAdapter = null;
        rewardsAdapter = null;
        viewModel = null;
        binding = null;
        offerWalletCallback = null;
        rewardsCallback = null;
        purchaseCallback = null;
        offerDetailsCallback = null;
    }

    @Override
    public Integer getBindingVariable() {
        // No data-binding variable is bound; views are reached through the binding field instead.
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.rewards_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only in the signed-out layout does resuming with resetRewards set reload the grid from
        // offset 0; because the flag is still set, rewardsCallback will replace the old items
        // rather than append.
        if (resetRewards && !walletMode) {
            rewardsOffset = 0;
            rewardsAdapter.loadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (resetRewards) {
            // start with a fresh rewards source
            viewModel.rewards = new ResponseLiveData<>(RewardsResponse.class);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field so the anonymous observers and listeners can reach the views after this
        // method returns.
        binding = viewDataBinding;
        binding.headerLayout.titleText.setText(getString(R.string.my_rewards));

        // init lists
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.chipsList.setLayoutManager(layoutManager);
        binding.chipsList.setHasFixedSize(true);
        binding.itemsList.setHasFixedSize(true);
        // Two columns; the scroll view is handed over because the grid sits inside the
        // NestedScrollView that refreshPoints scrolls.
        binding.itemsList.setLayoutManager(new RewardsGridLayoutManager(getActivity(), 2, binding.scrollView));

        // listeners
        binding.titleText.setOnClickListener(new PointsInfoClickListener(this));
        binding.applyButton.setOnClickListener(new PromoCodeSubmitClickListener(this));
        binding.searchLayout.getEditText().setOnClickListener(new CursorVisibleClickListener(this));
        binding.searchLayout.getEditText().addTextChangedListener(new SubmitEnableWatcher(this));
    }

    @Override
    public RewardsViewModel createViewModel() {
        // The instance is scoped to this fragment's ViewModelStore and also stored in the
        // viewModel field, so every method uses the same instance.
        return viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(RewardsViewModel.class);
    }

    /**
     * Loading indicator
     */
    public final void showLoading() {
        // Paired with the static hideLoading, which the anonymous observers call with
        // RewardsFragment.this.
        this.binding.progressBar.showAndDisable();
    }

    public static void hideLoading(RewardsFragment fragment) {
        fragment.binding.progressBar.hide();
    }

    /**
     * Clear search input and restore offers
     */
    public void clearSearch() {
        // Resetting the offset to 0 makes the next wallet response take the replace path, and
        // setItems with null empties the list before the first page is requested again.
        walletOffset = 0;
        binding.searchLayout.getEditText().setText("");
        binding.searchLayout.getEditText().clearFocus();

        if (AppUtils.isNetworkConnected(getActivity())) {
            walletAdapter.setItems(null, false);
            walletAdapter.loadMore();
        } else {
            // Offline, the search text is still cleared, but the list is left empty until a later
            // reload.
            showNoInternet(true, true);
        }
    }

    /**
     * Get points & reload lists
     */
    public void refreshPoints() {
        // Rebuilds the title from the current balance, scrolls back to the top, reloads the wallet
        // from its first page and pushes the new balance into the rewards adapter.
        points = viewModel.getPoints();
        // The formatted number is wrapped in bold tags and rendered through Html.fromHtml, e.g. a
        // balance formatted as 1,250 shows in bold followed by the points label.
        String sb = "<b>" + AppUtils.formatPoints(points, false) + "</b> " + " " +
                getString(R.string.points_available);
        binding.titleText.setText(Html.fromHtml(sb));

        // reset scroll
        binding.itemsList.smoothScrollToPosition(0);
        binding.scrollView.fullScroll(NestedScrollView.FOCUS_UP);
        // hide cursor
        binding.searchLayout.getEditText().setCursorVisible(false);

        // wallet items
        walletOffset = 0;
        if (AppUtils.isNetworkConnected(getActivity())) {
            walletAdapter.loadMore();
        } else {
            showNoInternet(true, true);
        }

        // rewards items
        rewardsAdapter.userPoints = points;
        // The rewards pages are not requested again; only the balance held by the adapter changes,
        // and every visible card is rebound with it.
        rewardsAdapter.notifyDataSetChanged();
    }

    /**
     * Reload the wallet from its first page after the redeem sheet closes
     */
    public void reloadWallet() {
        // Unlike clearSearch, the current items stay on screen until the first page comes back and
        // replaces them.
        walletOffset = 0;
        if (AppUtils.isNetworkConnected(getActivity())) {
            walletAdapter.loadMore();
        } else {
            showNoInternet(true, true);
        }
    }

    /**
     * The redeem countdown ran out; the wallet is reloaded so the expired offer leaves it
     */
    @Override
    public void onOfferExpired(String offerId) {
        reloadWallet();
    }

    /**
     * Show alternative state if not logged-in
     */
    @Override
    public void onResult(boolean authed) {
        // Both offsets go back to 0 and new adapters are built on every call, so a change of auth
        // state starts both lists from scratch.
        points = viewModel.getPoints();
        rewardsOffset = 0;
        walletOffset = 0;
        if (authed) {
            binding.container.setVisibility(View.VISIBLE);

            // Same rewards adapter setup as in the signed-out branch; only the loader differs.
            rewardsAdapter = new PagingBrowseAndPurchase(null, 4, this, this, true, points, this);
            rewardsAdapter.setProgressSize(170, 180);
            rewardsAdapter.setItemMargins(5, 5, 7, 3);
            PagingAdapter pagingAdapter = rewardsAdapter;
            // Requests 10 rewards starting at rewardsOffset; observing with the view's lifecycle
            // owner stops delivery to rewardsCallback once the view is destroyed.
            pagingAdapter.loader = new Action2() {
                @Override
                public void run() {
                    viewModel.loadRewards(rewardsOffset, 10).observe(getViewLifecycleOwner(), rewardsCallback);
                }
            };
            binding.itemsList.setAdapter(pagingAdapter);

            walletAdapter = new PagingWalletListAdapter(null, 4, this, this, getContext());
            walletAdapter.setProgressSize(150, 230);
            walletAdapter.setItemMargins(10, 10, 0, 0);
            PagingAdapter pagingAdapter2 = walletAdapter;
            pagingAdapter2.loader = new WalletPageLoader(this);
            binding.chipsList.setAdapter(pagingAdapter2);

            // Both lists load their first page at once; the wallet uses WalletPageLoader and the
            // rewards list uses the inline loader above.
            walletAdapter.loadMore();
            rewardsAdapter.loadMore();

            binding.chipsList.setVisibility(View.VISIBLE);
            binding.rightPanel.emptyLayout.setVisibility(View.GONE);

            // Same bold-number title as refreshPoints, but with two spaces between the number and
            // the label.
            StringBuilder sb = new StringBuilder();
            sb.append("<b>");
            sb.append(AppUtils.formatPoints(points, false));
            sb.append("</b>");
            sb.append("  ");
            sb.append(getString(R.string.points_available));
            binding.titleText.setText(Html.fromHtml(sb.toString()));
            // Set after the lists start loading; the wallet observers check it when each response
            // is delivered.
            walletMode = true;
        } else {
            binding.container.setVisibility(View.GONE);

            rewardsAdapter = new PagingBrowseAndPurchase(null, 4, this, this, true, points, this);
            rewardsAdapter.setProgressSize(170, 180);
            rewardsAdapter.setItemMargins(5, 5, 7, 3);
            PagingAdapter pagingAdapter3 = rewardsAdapter;
            // Signed-out users page the grid through RewardsPageLoader instead of the inline
            // loader.
            pagingAdapter3.loader = new RewardsPageLoader(this);
            binding.itemsList.setAdapter(pagingAdapter3);
            rewardsAdapter.loadMore();

            String sb2 = "<b>" +
                    AppUtils.formatPoints(points, false) +
                    "</b>" +
                    "  " +
                    getString(R.string.points_available);
            binding.titleText.setText(Html.fromHtml(sb2));

            // The wallet list is hidden, and the right panel shows the sign-up message and button
            // instead.
            binding.chipsList.setVisibility(View.GONE);
            binding.rightPanel.emptyLayout.setVisibility(View.VISIBLE);
            walletMode = false;
            binding.rightPanel.messageText.setText(getString(R.string.create_account_reward_offer));
            // The button opens the sign-up path through a listener that holds this fragment.
            binding.rightPanel.actionButton.setOnClickListener(new SignUpForRewardsClickListener(this));
        }
    }

    /**
     * Connection listener
     */
    @Override
    public void onLoadMore(ListItem item, Class source) {
        // Page requests are routed by the adapter's class. When offline, postFinishLoading ends
        // that adapter's loading state, so the list stops waiting for a page that was never
        // requested, and then the no-internet notice appears.
        if (source.equals(PagingBrowseAndPurchase.class)) {
            if (AppUtils.isNetworkConnected(getActivity())) {
                rewardsAdapter.loadMore();
            } else {
                rewardsAdapter.postFinishLoading();
                showNoInternet(true, true);
            }
        } else if (source.equals(PagingWalletListAdapter.class)) {
            if (AppUtils.isNetworkConnected(getActivity())) {
                walletAdapter.loadMore();
            } else {
                walletAdapter.postFinishLoading();
                showNoInternet(true, true);
            }
        }
    }

    /**
     * Submit promo code
     */
    public ResponseObserver<PromoCodeResponse> promoCodeCallback = new ResponseObserver<PromoCodeResponse>(PromoCodeResponse.class) {

        @Override
        public void onSuccess(PromoCodeResponse source) {
            // The loader is hidden on both paths; a success without data closes it and shows
            // nothing else.
            hideLoading(RewardsFragment.this);

            if (source.getData() != null) {
                OfferAddedDialog offerAddedDialog = new OfferAddedDialog(RewardsFragment.this, source.getData());
                offerAddedDialog.show(getFragmentManager(), "OfferAddedDialog");
            }
        }

        @Override
        public void onError(PromoCodeResponse source) {
            hideLoading(RewardsFragment.this);
            ResponseModel model = ResponseModelMapper.toResponseModel(source, true);

            // Error title, message and actions come from ResponseModelMapper; the last argument is
            // true only when the mapped type equals -98.
            showError(model.getTitle(), model.getMessage(), model.getActions(), model.getType() == -98);
        }
    };

    /**
     * Wallet
     */
    public ResponseObserver<OfferWalletResponse> offerWalletCallback = new ResponseObserver<OfferWalletResponse>(OfferWalletResponse.class) {

        @Override
        public void onSuccess(OfferWalletResponse source) {
            // A success without data counts as a failed page, with a toast and the loading state
            // ended so the list can try again.
            if (source.getData() == null) {
                Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                walletAdapter.postFinishLoading();
            } else {
                // Example: a total of 10 arriving in pages of 4, 4 and 2 moves the offset to 4, 8
                // and then 10. Only at 10 is the end flag true, so paging stops, and the first
                // page replaces items while the later ones append.
                if (walletOffset == 0) {
                    walletOffset += source.getData().getOfferWallets().size();
                    walletAdapter.setItems(
                            source.getData().getOfferWallets(),
                            (walletOffset >= source.getData().getTotalRecords()));
                } else {
                    walletOffset += source.getData().getOfferWallets().size();
                    walletAdapter.addItems(
                            source.getData().getOfferWallets(),
                            (walletOffset >= source.getData().getTotalRecords()));
                }
            }

            // In wallet mode, an empty list shows the nothing-to-redeem message with no action
            // button; otherwise the panel is hidden.
            if (walletMode) {
                if (walletAdapter.getDataCount() == 0) {
                    binding.rightPanel.emptyLayout.setVisibility(View.VISIBLE);
                    binding.rightPanel.actionButton.setVisibility(View.GONE);
                    binding.rightPanel.messageText.setText(getString(R.string.nothing_to_redeem));
                } else {
                    binding.rightPanel.emptyLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(OfferWalletResponse source) {
            // Loading is ended first so the adapter stops waiting for a page, and the panel is
            // updated from whatever items are already held before the error dialog is shown.
            walletAdapter.postFinishLoading();
            if (walletMode) {
                if (walletAdapter.getDataCount() == 0) {
                    binding.rightPanel.emptyLayout.setVisibility(View.VISIBLE);
                    binding.rightPanel.actionButton.setVisibility(View.GONE);
                    binding.rightPanel.messageText.setText(getString(R.string.nothing_to_redeem));
                } else {
                    binding.rightPanel.emptyLayout.setVisibility(View.GONE);
                }
            }
            ResponseModel model = ResponseModelMapper.toResponseModel(source, true);

            showError(model.getTitle(), model.getMessage(), model.getActions(), model.getType() == -98);
        }
    };

    /**
     * Rewards
     */
    public ResponseObserver<RewardsResponse> rewardsCallback = new ResponseObserver<RewardsResponse>(RewardsResponse.class) {

        @Override
        public void onSuccess(RewardsResponse source) {
            if (source.getData() == null) {
                Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                rewardsAdapter.postFinishLoading();
            } else {
                // Example: with resetRewards set and a first page of 10 out of 25, the grid is
                // replaced and the offset becomes 10. The next two pages append 10 and 5, reaching
                // 25 and ending paging.
                if (resetRewards) {
                    resetRewards = false;
                    rewardsOffset += source.getData().getRewards().size();
                    rewardsAdapter.setItems(source.getData().getRewards(), (rewardsOffset >= source.getData().getTotalRecords()));
                } else {
                    rewardsOffset += source.getData().getRewards().size();
                    rewardsAdapter.addItems(source.getData().getRewards(), (rewardsOffset >= source.getData().getTotalRecords()));
                }
            }

            // This check runs on every success, including the no-data case; an empty grid is
            // hidden and the left panel shows the nothing-to-purchase message.
            if (rewardsAdapter.getDataCount() == 0) {
                binding.leftPanel.emptyLayout.setVisibility(View.VISIBLE);
                binding.leftPanel.actionButton.setVisibility(View.GONE);
                binding.leftPanel.messageText.setText(getString(R.string.nothing_to_purchase));
                binding.itemsList.setVisibility(View.GONE);
            } else {
                binding.leftPanel.emptyLayout.setVisibility(View.GONE);
                binding.itemsList.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(RewardsResponse source) {
            // Items already loaded stay visible; the empty message appears only if none were ever
            // loaded.
            rewardsAdapter.postFinishLoading();

            if (rewardsAdapter.getDataCount() == 0) {
                binding.leftPanel.emptyLayout.setVisibility(View.VISIBLE);
                binding.leftPanel.actionButton.setVisibility(View.GONE);
                binding.leftPanel.messageText.setText(getString(R.string.nothing_to_purchase));
                binding.itemsList.setVisibility(View.GONE);
            } else {
                binding.leftPanel.emptyLayout.setVisibility(View.GONE);
                binding.itemsList.setVisibility(View.VISIBLE);
            }
            ResponseModel model = ResponseModelMapper.toResponseModel(source, true);

            showError(model.getTitle(), model.getMessage(), model.getActions(), model.getType() == -98);
        }
    };

    /**
     * Purchase
     */
    public ResponseObserver<PurchaseRewardResponse> purchaseCallback = new ResponseObserver<PurchaseRewardResponse>(PurchaseRewardResponse.class) {

        @Override
        public void onSuccess(PurchaseRewardResponse source) {
            hideLoading(RewardsFragment.this);

            // A response without data gets the same error as a null one.
            if (source == null || source.getData() == null) {
                Toast.makeText(getActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
            } else {
                int remainingBalance = source.getData().getRemainingBalance();
                // The remaining balance from the response is written to the repository before the
                // success dialog opens, so a later viewModel.getPoints call can reflect it.
                viewModel.repository.setPoints(remainingBalance);
                PurchaseSuccessDialog purchaseSuccessDialog = new PurchaseSuccessDialog(
                        RewardsFragment.this, source.getData(), selectedReward);
                purchaseSuccessDialog.show(getFragmentManager(), "PurchaseSuccessDialog");
            }
        }

        @Override
        public void onError(PurchaseRewardResponse source) {
            hideLoading(RewardsFragment.this);
            ResponseModel info = ResponseModelMapper.toResponseModel(source, true);

            showError(info.getTitle(), info.getMessage(), info.getActions(), info.getType() == -98);
        }
    };

    /**
     * Offer
     */
    public ResponseObserver<OfferDetailsResponse> offerDetailsCallback = new ResponseObserver<OfferDetailsResponse>(OfferDetailsResponse.class) {
        // Kept across responses, so a second offer-details reply can update an open dialog instead
        // of stacking a new one.
        public RedeemDialog redeemDialog;

        @Override
        public void onSuccess(OfferDetailsResponse source) {
            hideLoading(RewardsFragment.this);

            // If the dialog is still showing, only its redeem code, expiry and server time are
            // filled in; otherwise a new dialog is built from the full offer data.
            if (redeemDialog != null && redeemDialog.isVisible()) {
                redeemDialog.showRedeemCode(
                        source.getData().getExpires(),
                        source.getData().getServerDateTime(),
                        source.getData().getCode());
            } else {
                redeemDialog = new RedeemDialog(RewardsFragment.this, source.getData());
                // Shown through the child fragment manager with an empty tag, unlike the purchase
                // and promo dialogs, which use getFragmentManager with named tags.
                redeemDialog.show(getChildFragmentManager(), "");
            }
        }

        @Override
        public void onError(OfferDetailsResponse source) {
            hideLoading(RewardsFragment.this);

            ResponseModel model = ResponseModelMapper.toResponseModel(source, true);

            showError(model.getTitle(), model.getMessage(), model.getActions(), model.getType() == -98);
        }
    };
}
