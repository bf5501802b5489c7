/*
 * Bottom sheet shown after a receipt is accepted: it reports the points before, the points earned
 * and the new balance, and offers a jump to the rewards tab. Points and message arrive through the
 * three-argument constructor, are copied into the arguments, and are read back in onCreate. They
 * are drawn by showPoints, either from onViewCreated or when a hosting fragment pushes new values
 * into a dialog already showing.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.common.ui.BaseBottomSheetDialog;
import app.ui.helper.AppUtils;

public class ScanReceiptDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public TextView earnedPointsView;
    public TextView newBalanceView;
    public int previousPoints;
    public TextView previousPointsView;
    public int currentPoints;
    public String successMessage;
    public TextView successMessageView;

    /**
     * The no-argument constructor lets the framework recreate the dialog; its values then come
     * from the arguments in onCreate.
     */
    public ScanReceiptDialog() {
    }

    @Override
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.dialog_scan_receipt);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.successMessageView = (TextView) view.findViewById(R.id.success_msg);
        this.previousPointsView = (TextView) view.findViewById(R.id.you_had_points);
        this.earnedPointsView = (TextView) view.findViewById(R.id.you_earned_points);
        this.newBalanceView = (TextView) view.findViewById(R.id.new_balance_points);
        // The first drawing uses the fields, which at this point hold either the constructor
        // values or those restored from the arguments.
        showPoints(this.previousPoints, this.currentPoints, this.successMessage);
        view.findViewById(R.id.goto_rewards).setOnClickListener(this);
    }

    public ScanReceiptDialog(int previousPoints, int currentPoints, String successMessage) {
        this.previousPoints = previousPoints;
        this.currentPoints = currentPoints;
        this.successMessage = successMessage;
        // Kept in the arguments too, so the dialog shows the same points after the system
        // recreates it.
        Bundle arguments = new Bundle();
        arguments.putInt("PREVIOUS_POINTS", previousPoints);
        arguments.putInt("CURRENT_POINTS", currentPoints);
        arguments.putString("MESSAGE", successMessage);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, 0 points and a null message.
        if (getArguments() != null) {
            this.previousPoints = getArguments().getInt("PREVIOUS_POINTS");
            this.currentPoints = getArguments().getInt("CURRENT_POINTS");
            this.successMessage = getArguments().getString("MESSAGE");
        }
    }

    @Override
    public void onClick(View view) {
        if (getActivity() == null) {
            return;
        }
        if (view.getId() == R.id.goto_rewards) {
            // The sheet is dismissed before the tab switch so it does not stay over the rewards
            // screen; the activity is assumed to be MainActivity.
            dismiss();
            ((MainActivity) getActivity()).selectTab(R.id.action_rewards);
        }
    }

    /**
     * Before the view exists nothing is drawn; onViewCreated covers that case. Earned points are
     * the difference: had 120 and now 150 gives formatPoints(30, true) for the earned line, with
     * 120 and 150 formatted plainly.
     */
    public void showPoints(int i2, int i3, String str) {
        if (getView() != null) {
            this.successMessageView.setText(str);
            this.previousPointsView.setText(AppUtils.formatPoints(i2, false));
            this.earnedPointsView.setText(AppUtils.formatPoints(i3 - i2, true));
            this.newBalanceView.setText(AppUtils.formatPoints(i3, false));
        }
    }
}
