package com.obvefen.chickensaladchick.view.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.model.api.response.Rewards;
import com.obvefen.chickensaladchick.utils.GlideModule;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;

import e.b.a.q.e_2;
import e.e.e.q.a.g_2;

import app.shared.contracts.ItemMarker;
import app.ui.helper.AppRequestManager;
import app.main.core.helper.paging.BaseViewHolder;
import app.main.core.helper.paging.ListItem;
import app.rewards.dialogs.PurchaseRewardDialog;
import app.ui.rewards.RewardsFragment;

import java.util.ArrayList;

/**
 * Paged reward catalogue. The items argument is ignored, and the base adapter starts with null
 * items.
 */
public class PagingBrowseAndPurchase extends PagingAdapter {

    public int userPoints;
    public boolean disabled;
    public e_2 requestManager;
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
        // Shared default image options, applied to every image request this adapter makes.
        this.requestManager = GlideModule.getDefaultOptions();
        this.fragment = fragment;
    }

    @Override
    public void l(BaseViewHolder holder, int position) {
        super.l(holder, position);
        if (holder instanceof PagingBrowseAndPurchase.RewardViewHolder) {
            RewardViewHolder viewHolder = (RewardViewHolder) holder;
            Rewards data = (Rewards) items.get(position);

            // The global disabled flag is overwritten by the price check below. Only the price
            // decides the final state.
            if (disabled)
                viewHolder.cardLayout.disable();
            else
                viewHolder.cardLayout.enable();


            // getPrice must not return null. A reward costing more than the user's points is shown
            // disabled; equal points is enough.
            int price = data.getPrice().intValue();

            if (price > userPoints)
                viewHolder.cardLayout.disable();
            else viewHolder.cardLayout.enable();

            viewHolder.titleView.setText(data.getTitle());
            // Image requests are tied to the fragment, and the placeholder shows until the image
            // loads.
            AppRequestManager requests = g_2.z(fragment);
            requests.t(requestManager);
            requests.u(data.getImageUrl())
                    .u(R.drawable.reward_placeholder)
                    .N(viewHolder.imageView);
            viewHolder.badgeView.setText(data.getPrice().toString());

        }
    }

    @Override
    public BaseViewHolder n(ViewGroup viewGroup, int viewType) {

        BaseViewHolder holder = super.n(viewGroup, viewType);
        return holder == null ? new PagingBrowseAndPurchase.RewardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_browse_purchase,
                viewGroup, false)) : holder;

    }

    /**
     * The whole card area opens the purchase dialog for the reward at the holder's current
     * position.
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
            clickArea.setOnClickListener(this);
            titleView = view.findViewById(R.id.tv_product);
            imageView = view.findViewById(R.id.iv_product);
            badgeView = view.findViewById(R.id.tv_badge);
        }

        @Override
        public void onClick(View v) {
            // listener3 must be a RewardsFragment. A non-reward row keeps the previously selected
            // reward, which the dialog then shows.
            if (listener3 != null) {
                int position = g();
                RewardsFragment rewardsFragment = (RewardsFragment) listener3;
                if (rewardsFragment.browseAdapter.getItem(position) instanceof Rewards)
                    rewardsFragment.selectedReward = (Rewards) rewardsFragment.browseAdapter.getItem(position);
                new PurchaseRewardDialog(rewardsFragment, rewardsFragment.selectedReward, rewardsFragment.userPoints)
                        .show(rewardsFragment.getFragmentManager(), "PurchaseDialog");
            }
        }
    }
}
