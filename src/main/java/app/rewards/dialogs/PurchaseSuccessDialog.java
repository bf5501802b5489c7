/*
 * Bottom sheet shown after a reward purchase. It shows the reward's title and image, the remaining
 * point balance and, when one exists, the offer's expiry date. Its data comes from the constructor
 * or, after recreation, from the arguments and target fragment restored in onCreate. The callback
 * must be a RewardsFragment. Cancelling the sheet or pressing its cancel button makes that
 * fragment refresh its points. The redeem button updates the fragment's points header, list and
 * adapter, then asks the fragment's view model to redeem the purchased offer.
 */
package app.rewards.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.PurchaseRewardResponse;
import com.obvefen.chickensaladchick.model.api.response.Rewards;
import com.obvefen.chickensaladchick.utils.GlideModule;
import com.obvefen.chickensaladchick.view.rewards.PagingBrowseAndPurchase;

import app.common.ui.BaseBottomSheetDialog;
import app.shared.contracts.StateMarker;
import app.ui.helper.AppRequestManager;
import app.ui.helper.AppUtils;
import app.ui.rewards.RewardsFragment;

import java.text.ParseException;

public class PurchaseSuccessDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public StateMarker callback;
    public PurchaseRewardResponse.Data purchaseData;
    public RequestOptions glideOptions;
    public Rewards reward;

    /**
     * Used by the system when it recreates the sheet; onCreate reads the purchase back.
     */
    public PurchaseSuccessDialog() {
        this.glideOptions = GlideModule.getDefaultOptions();
    }

    /**
     * The purchase and reward are also kept in the arguments and the callback as the target
     * fragment, so the sheet gets them back after the system recreates it.
     */
    public PurchaseSuccessDialog(StateMarker callback, PurchaseRewardResponse.Data purchaseData, Rewards reward) {
        this.callback = callback;
        this.purchaseData = purchaseData;
        this.reward = reward;
        this.glideOptions = GlideModule.getDefaultOptions();
        Bundle arguments = new Bundle();
        arguments.putSerializable("PURCHASE", purchaseData);
        arguments.putSerializable("REWARD", reward);
        setArguments(arguments);
        setTargetFragment((Fragment) callback, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same restore pattern as the purchase sheet: a null purchaseData means the no-argument
        // constructor ran, so all three fields come back from saved state.
        if (purchaseData == null) {
            purchaseData = (PurchaseRewardResponse.Data) getArguments().getSerializable("PURCHASE");
            reward = (Rewards) getArguments().getSerializable("REWARD");
            callback = (StateMarker) getTargetFragment();
        }
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.purchase_reward_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        contentView.findViewById(R.id.purchase_rewards_success_cancel_button).setOnClickListener(this);
        contentView.findViewById(R.id.purchase_rewards_success_reedem_button).setOnClickListener(this);
        TextView tvPointsLeft = contentView.findViewById(R.id.tv_points_left);
        TextView tvTitle = contentView.findViewById(R.id.tv_product);
        TextView tvExpires = contentView.findViewById(R.id.tv_expires_in);
        ImageView image = contentView.findViewById(R.id.iv_product);

        // Stays null when there is no expiry or when parsing fails. A parse failure is only
        // printed, so the sheet still opens with the expiry hidden.
        String expirationDate = null;
        try {
            if (this.purchaseData.getExpires() != null) {
                expirationDate = AppUtils.formatIsoDateShort(this.purchaseData.getExpires());
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        if (expirationDate != null) {
            tvExpires.setVisibility(View.VISIBLE);
            tvExpires.setText(getString(R.string.expires, expirationDate));
        } else {
            // INVISIBLE keeps the view's space, so the rest of the layout does not shift when
            // there is no expiry.
            tvExpires.setVisibility(View.INVISIBLE);
        }

        // intValue drops any fractional part of the balance before formatting. The result is
        // inserted into the string resource and rendered as HTML.
        tvPointsLeft.setText(Html.fromHtml(getString(R.string.points_left_in_wallet, AppUtils.formatPoints(this.purchaseData.getRemainingBalance().intValue(), false))));
        tvTitle.setText(reward.getTitle());
        AppRequestManager oRequest = (AppRequestManager) Glide.with(this);
        oRequest.addRequestOptions(glideOptions);
        oRequest
                .loadFromString(reward.getImageUrl())
                .placeholder(R.drawable.reward_placeholder)
                .into(image);
        return contentView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ((RewardsFragment) callback).refreshPoints();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_rewards_success_cancel_button:
                closeDialog();
                ((RewardsFragment) callback).refreshPoints();
                break;
            case R.id.purchase_rewards_success_reedem_button: {
                closeDialog();
                String offerId = this.purchaseData.getOfferId();
                RewardsFragment fragment = (RewardsFragment) callback;
                // The points are re-read from the view model and shown as a bold formatted count,
                // two spaces, then the points_available text, for example "<b>950</b>  " followed
                // by that string.
                fragment.points = fragment.viewModel.getPoints();
                String pointsText = new StringBuilder().append("<b>").append(AppUtils.formatPoints(fragment.points, false)).append("</b>  ")
                        .append(fragment.getString(R.string.points_available)).toString();
                fragment.binding.titleText.setText(Html.fromHtml(pointsText));
                // Both the list and the surrounding scroll view return to the top, and the search
                // field's cursor is hidden.
                fragment.binding.itemsList.smoothScrollToPosition(0);
                fragment.binding.scrollView.fullScroll(View.FOCUS_UP);
                fragment.binding.searchLayout.getEditText().setCursorVisible(false);
                PagingBrowseAndPurchase adapter = fragment.rewardsAdapter;
                // The adapter gets the new points and is fully refreshed, so rows bound with the
                // old value are bound again.
                adapter.userPoints = fragment.points;
                adapter.notifyDataSetChanged();
                // When online, this shows loading and observes the redeemReward result with
                // offerDetailsCallback, and the break skips the offline path. When offline, the
                // fragment shows its no-internet state.
                if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                    fragment.showLoading();
                    fragment.viewModel.redeemReward(offerId).observe(fragment.getViewLifecycleOwner(), fragment.offerDetailsCallback);
                    break;
                }
                fragment.showNoInternet(true, true);
                break;
            }
        }
    }
}
