/*
 * Bottom sheet that shows a reward's title, price, image and terms, plus the user's points before
 * and after buying it, and sends the purchase on confirm. The reward, points and callback come
 * from the constructor or, after recreation, from the arguments and target fragment read back in
 * onCreate. The callback must be a RewardsFragment. The purchase button calls the API through its
 * view model's repository on the io scheduler, then handles results with PurchaseRewardConsumer
 * and errors with PurchaseErrorHandler on the main thread. It also observes the view model's
 * purchaseReward with the fragment's purchaseCallback.
 */
package app.rewards.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cardeeo.chickensaladchick.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.obvefen.chickensaladchick.model.api.request.PurchaseRewardRequest;
import com.obvefen.chickensaladchick.model.api.response.Rewards;
import com.obvefen.chickensaladchick.utils.GlideModule;

import app.common.ui.BaseBottomSheetDialog;
import app.mobile.core.data.UserRepository;
import app.shared.contracts.ItemMarker;
import app.ui.helper.AppRequestManager;
import app.ui.helper.AppUtils;
import app.ui.holder.DisposableHolder;
import app.ui.rewards.RewardsFragment;
import app.viewmodel.PurchaseErrorHandler;
import app.viewmodel.PurchaseRewardConsumer;
import app.viewmodel.PurchaseRewardNoOp;
import app.viewmodel.RewardsViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PurchaseRewardDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public ItemMarker callback;
    public Rewards reward;
    public int userPoints;
    /**
     * Set in both constructors and added to the Glide request in onCreateView.
     */
    public RequestOptions glideOptions;

    /**
     * Used by the system when it recreates the sheet; onCreate reads the reward and points back.
     */
    public PurchaseRewardDialog() {
        this.glideOptions = GlideModule.getDefaultOptions();
    }

    /**
     * The reward and points are also kept in the arguments and the callback as the target
     * fragment, so the sheet gets them back after the system recreates it.
     */
    public PurchaseRewardDialog(ItemMarker callback, Rewards reward, int userPoints) {
        super();
        this.callback = callback;
        this.reward = reward;
        this.userPoints = userPoints;
        this.glideOptions = GlideModule.getDefaultOptions();
        Bundle arguments = new Bundle();
        arguments.putSerializable("REWARD", reward);
        arguments.putInt("POINTS", userPoints);
        setArguments(arguments);
        // callback must also be a Fragment, or this cast throws ClassCastException.
        setTargetFragment((Fragment) callback, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the no-argument constructor, reward is null, so all three fields are refilled from
        // the arguments and target fragment set by the other constructor.
        if (reward == null) {
            reward = (Rewards) getArguments().getSerializable("REWARD");
            userPoints = getArguments().getInt("POINTS");
            callback = (ItemMarker) getTargetFragment();
        }
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.purchase_reward_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        TextView textProduct = contentView.findViewById(R.id.tv_product);
        TextView textBadge = contentView.findViewById(R.id.tv_badge);
        TextView textCurrentPonts = contentView.findViewById(R.id.tv_current_ponts);
        TextView textCost = contentView.findViewById(R.id.tv_cost);
        TextView textRemainingPoints = contentView.findViewById(R.id.tv_remaining_points);
        ImageView image = contentView.findViewById(R.id.iv_product);
        LinearLayout llTerms = contentView.findViewById(R.id.ll_terms);
        textProduct.setText(reward.getTitle());
        textBadge.setText(reward.getPrice().toString());
        // The cast requires the RequestManager returned by Glide.with to be an AppRequestManager.
        AppRequestManager oRequest = (AppRequestManager) Glide.with(this);
        oRequest.addRequestOptions(glideOptions);
        oRequest
                .loadFromString(reward.getImageUrl())
                .placeholder(R.drawable.reward_placeholder)
                .into(image);
        // Example: 1200 points and a price of 250 show 1200, then a cost of -250 parsed from the
        // string "-250", then 950 remaining. A price of 1500 would show -300 remaining.
        textCurrentPonts.setText(AppUtils.formatPoints(userPoints, false));
        textCost.setText(AppUtils.formatPoints(Integer.parseInt("-" + reward.getPrice()), true));
        textRemainingPoints.setText(AppUtils.formatPoints(userPoints - reward.getPrice(), false));

        // Terms are trimmed and split at each period. "No cash value. One per visit." gives two
        // pieces, and each piece is trimmed and gets its period back as its own bullet line.
        // String.split drops a trailing empty piece, so the final period adds no extra bullet.
        String[] splittedTerms = reward.getTerms().trim().split("\\.");
        for (String term : splittedTerms) {
            TextView textView = new TextView(contentView.getContext());

            // setTextAppearance(int) exists only from API 23. Older versions use the overload that
            // takes a context, here the application context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                textView.setTextAppearance(FacebookSdk.getApplicationContext(), R.style.TextAppearance_App_Body2_Normal);
            } else {
                textView.setTextAppearance(R.style.TextAppearance_App_Body2_Normal);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 7 is not scaled by screen density.
            layoutParams.setMargins(0, 7, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.colorHint));
            // Html.fromHtml renders any markup in the term text as well as the bullet.
            textView.setText(Html.fromHtml("\u2022 " + term.trim() + '.'));
            llTerms.addView(textView);
        }

        contentView.findViewById(R.id.purchase_rewards_cancel_button).setOnClickListener(this);
        contentView.findViewById(R.id.bt_purchase).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_purchase: {
                // The sheet closes before the request is sent. Later work goes through the
                // callback, which the next cast requires to be a RewardsFragment.
                closeDialog();
                String rewardId = reward.getId();
                String storeId = reward.getStoreID();
                RewardsFragment fragment = (RewardsFragment) callback;
                if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                    fragment.showLoading();
                    RewardsViewModel viewModel = fragment.viewModel;
                    PurchaseRewardRequest request = new PurchaseRewardRequest(rewardId, storeId);
                    DisposableHolder disposableHolder = viewModel.disposableHolder;
                    UserRepository repository = viewModel.repository;
                    String userId = repository.getCurrentUserId();
                    // Send the purchase off the main thread and deliver the result back on it
                    Disposable disposable = repository.api.apiService.purchaseReward(userId, request)
                            .doOnNext(PurchaseRewardNoOp.instance)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PurchaseRewardConsumer(viewModel), new PurchaseErrorHandler(viewModel));
                    // The subscription is added to the view model's CompositeDisposable only when
                    // the holder's delegate exists.
                    CompositeDisposable disposables = disposableHolder.delegate;
                    if (disposables != null) {
                        disposables.add(disposable);
                    }
                    // The observer is tied to the fragment's view lifecycle, so it stops receiving
                    // updates when that view is destroyed.
                    viewModel.purchaseReward.observe(fragment.getViewLifecycleOwner(), fragment.purchaseCallback);
                } else {
                    // When offline, no request is sent and the fragment shows its no-internet
                    // state instead.
                    fragment.showNoInternet(true, true);
                }
                break;
            }
            case R.id.purchase_rewards_cancel_button:
                closeDialog();
                break;

        }
    }
}
