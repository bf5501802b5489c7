/*
 * Binds purchasable reward cards in a paging grid. The PagingAdapter base handles its own holders,
 * and other positions become RewardViewHolder cards showing a Rewards item's title, image and
 * point price. A card is disabled through AppFrameLayout when the reward costs more than
 * userPoints. Tapping a card records the reward on the RewardsFragment and opens a
 * PurchaseRewardDialog with the fragment's points.
 */
package com.obvefen.chickensaladchick.view.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.model.api.response.Rewards;
import com.obvefen.chickensaladchick.utils.GlideModule;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;

import app.shared.contracts.ItemMarker;
import app.ui.helper.AppRequestManager;
import app.ui.form.BaseViewHolder;
import app.ui.form.ListItem;
import app.rewards.dialogs.PurchaseRewardDialog;
import app.ui.rewards.RewardsFragment;

import java.util.ArrayList;

public class PagingBrowseAndPurchase extends PagingAdapter {

    /**
     * Points compared against each reward's price at bind time; a change only shows after the rows
     * are bound again.
     */
    public int userPoints;
    public boolean disabled;
    public RequestOptions glideOptions;
    /**
     * Must be a RewardsFragment, since card clicks cast it to that class; a null value makes
     * clicks do nothing.
     */
    public ItemMarker listener3;
    public RewardsFragment fragment;

    /**
     * Creates the adapter for the list
     *
     * @param items      - not passed on to the adapter
     */
    public PagingBrowseAndPurchase(ArrayList<ListItem> items, int loadOffset,
                                   final LoadMoreListener listener, ItemMarker listener3,
                                   boolean dis, int points, RewardsFragment fragment) {
        super(null, loadOffset, listener);
        this.disabled = dis;
        this.userPoints = points;
        this.listener3 = listener3;
        this.glideOptions = GlideModule.getDefaultOptions();
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof PagingBrowseAndPurchase.RewardViewHolder) {
            RewardViewHolder viewHolder = (RewardViewHolder) holder;
            Rewards data = (Rewards) items.get(position);

            if (disabled)
                viewHolder.cardLayout.disable();
            else
                viewHolder.cardLayout.enable();


            int price = data.getPrice().intValue();

            // The price is truncated to int before comparing: a 100-point reward stays enabled at
            // 100 points and is disabled at 99.
            if (price > userPoints)
                viewHolder.cardLayout.disable();
            else viewHolder.cardLayout.enable();

            viewHolder.titleView.setText(data.getTitle());
            // Glide requests are bound to the fragment, and the default options are applied before
            // the load.
            AppRequestManager requests = (AppRequestManager) Glide.with(fragment);
            requests.applyDefaultRequestOptions(glideOptions);
            requests.load(data.getImageUrl())
                    .placeholder(R.drawable.reward_placeholder)
                    .into(viewHolder.imageView);
            viewHolder.badgeView.setText(data.getPrice().toString());

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // A non-null holder from the base is kept; otherwise a reward card is inflated.
        BaseViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        return holder == null ? new PagingBrowseAndPurchase.RewardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_browse_purchase,
                viewGroup, false)) : holder;

    }

    /**
     * Inner class so click handling can read the adapter's listener3.
     */
    public class RewardViewHolder extends BaseViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView imageView;
        public TextView badgeView;
        public AppFrameLayout cardLayout;
        public RelativeLayout clickArea;

        public RewardViewHolder(View view) {
            super(view);
            cardLayout = view.findViewById(R.id.afl_browse_n_purchase);
            clickArea = view.findViewById(R.id.rl_browse_n_purchase);
            // Clicks are taken from the click area rather than from the whole card.
            clickArea.setOnClickListener(this);
            titleView = view.findViewById(R.id.tv_product);
            imageView = view.findViewById(R.id.iv_product);
            badgeView = view.findViewById(R.id.tv_badge);
        }

        @Override
        public void onClick(View v) {
            if (listener3 != null) {
                // The position is read at click time, so it reflects moves made since the bind.
                int position = getAdapterPosition();
                RewardsFragment rewardsFragment = (RewardsFragment) listener3;
                // selectedReward only changes when the item is a Rewards; otherwise the dialog
                // opens with the previously selected reward.
                if (rewardsFragment.rewardsAdapter.getItem(position) instanceof Rewards)
                    rewardsFragment.selectedReward = (Rewards) rewardsFragment.rewardsAdapter.getItem(position);
                new PurchaseRewardDialog(rewardsFragment, rewardsFragment.selectedReward, rewardsFragment.points)
                        .show(rewardsFragment.getFragmentManager(), "PurchaseDialog");
            }
        }
    }
}
