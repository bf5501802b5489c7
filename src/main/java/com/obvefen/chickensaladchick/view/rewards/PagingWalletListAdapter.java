/*
 * Binds wallet offer rows for a paging list. The PagingAdapter base handles its own holders, and
 * other positions become WalletViewHolder rows with an OfferWallet's title, optional expiry date
 * and image. With a network, a row's redeem button shows the fragment's loading state and observes
 * the view model's redeem call with the fragment's offerDetailsCallback. Offline, it shows the
 * no-internet view instead.
 */
package com.obvefen.chickensaladchick.view.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.OfferWallet;
import com.obvefen.chickensaladchick.utils.GlideModule;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;

import app.shared.contracts.ResultMarker;
import app.ui.helper.AppRequestManager;
import app.ui.helper.AppUtils;
import app.ui.form.BaseViewHolder;
import app.ui.form.ListItem;
import app.ui.rewards.RewardsFragment;

import java.text.ParseException;
import java.util.ArrayList;

public class PagingWalletListAdapter extends PagingAdapter {

    public RequestOptions glideOptions;
    public Context context;
    /**
     * Must be a RewardsFragment, since redeem clicks cast it to that class.
     */
    public ResultMarker listener4;

    public PagingWalletListAdapter(ArrayList<ListItem> items, int loadOffset, final LoadMoreListener loadMoreListener,
                                   ResultMarker listener4,Context context) {
        super(null, loadOffset, loadMoreListener);
        this.listener4 = listener4;
        this.context = context;
        this.glideOptions = GlideModule.getDefaultOptions();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        super.onBindViewHolder(holder, position);
        if (holder instanceof WalletViewHolder) {
            WalletViewHolder mHolder = (WalletViewHolder) holder;
            // The listener is replaced on every bind and captures this bind's position, which is
            // looked up in the fragment's walletAdapter at click time.
            View redeemButton = mHolder.itemView.findViewById(R.id.bt_redeem);
            redeemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RewardsFragment fragment = (RewardsFragment) listener4;
                    if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                        fragment.showLoading();
                        // Observation is tied to the fragment's view lifecycle, so the callback
                        // stops when that view is destroyed.
                        fragment.viewModel
                                .redeemReward(((OfferWallet) fragment.walletAdapter.getItem(position)).getId())
                                .observe(fragment.getViewLifecycleOwner(), fragment.offerDetailsCallback);
                    } else {
                        fragment.showNoInternet(true, true);
                    }
                }
            });

            OfferWallet data = (OfferWallet) items.get(position);
            mHolder.nameView.setText(data.getTitle());
            String exp = null;

            try {
                // A missing or unparsable expiry date leaves exp null; parse errors are only
                // logged.
                exp = (data.getExpires() != null) ? AppUtils.formatIsoDateShort(data.getExpires()) : null;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Without a date the expiry text is made INVISIBLE, which keeps its layout space.
            if (exp != null) {
                mHolder.expireView.setVisibility(View.VISIBLE);
                mHolder.expireView.setText(context.getString(R.string.expires, exp));
            } else mHolder.expireView.setVisibility(View.INVISIBLE);

            // These Glide requests are tied to the stored context rather than to a fragment.
            AppRequestManager requests = (AppRequestManager) Glide.with(context);
            requests.applyDefaultRequestOptions(glideOptions);
            requests.load(data.getImageUrl())
                    .placeholder(R.drawable.reward_placeholder)
                    .into(mHolder.imageView);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // A non-null holder from the base is kept; otherwise a wallet row is inflated.
        BaseViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        return holder == null ? new WalletViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallet_item,
                viewGroup, false)) : holder;

    }

    public class WalletViewHolder extends BaseViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView expireView;

        public WalletViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_product);
            nameView = itemView.findViewById(R.id.tv_coupon_name);
            expireView = itemView.findViewById(R.id.tv_expire_time);
        }
    }
}
