package app.ui.rewards;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.PromoCodeResponse;

import app.shared.contracts.StateMarker;
import app.common.ui.BaseBottomSheetDialog;

/**
 * Bottom sheet that shows the outcome of an added promo offer, and clears the rewards search when
 * it closes.
 */
public class OfferAddedDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public StateMarker listener;
    public PromoCodeResponse.Data offer;

    /**
     * Used by the system when it recreates the sheet; onCreate reads the offer back.
     */
    public OfferAddedDialog() {
    }

    /**
     * The listener must be a RewardsFragment, since both close paths cast it to that type. The
     * offer is also kept in the arguments and the listener as the target fragment, so the sheet
     * gets them back after the system recreates it.
     */
    public OfferAddedDialog(StateMarker listener, PromoCodeResponse.Data offer) {
        this.listener = listener;
        this.offer = offer;
        Bundle arguments = new Bundle();
        arguments.putSerializable("OFFER", offer);
        setArguments(arguments);
        setTargetFragment((Fragment) listener, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (offer == null) {
            offer = (PromoCodeResponse.Data) getArguments().getSerializable("OFFER");
            listener = (StateMarker) getTargetFragment();
        }
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_offer_added_dialog;
    }

    /**
     * Dismissing by back or outside touch clears the search, the same as the button does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ((RewardsFragment) listener).clearSearch();
    }

    @Override
    public void onClick(View v) {
        // Only the redeem button closes the dialog, while other views routed here are ignored.
        if (v.getId() == R.id.purchase_rewards_success_reedem_button) {
            closeDialog();
            ((RewardsFragment) listener).clearSearch();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);

        mRootView.findViewById(R.id.purchase_rewards_success_reedem_button).setOnClickListener(this);

        TextView mMessageText = mRootView.findViewById(R.id.tv_outcome);

        // The offer must be non-null by the time the view is created, because its outcome is read
        // here.
        mMessageText.setText(offer.getOutcome());

        return mRootView;
    }
}
