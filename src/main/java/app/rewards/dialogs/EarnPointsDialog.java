/*
 * Dialog fragment that shows the earn_points_dialog layout, sized to the full screen width, with
 * no logic of its own.
 */
package app.rewards.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cardeeo.chickensaladchick.R;

import app.common.ui.BaseDialogFragment;

import java.util.Objects;

public class EarnPointsDialog extends BaseDialogFragment {

    public EarnPointsDialog() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // While the fragment shows as a dialog, DialogFragment creates the dialog before
        // onCreateView. requireNonNull makes a use without a dialog fail here at once. The layout
        // call sets full width with height wrapped to the content.
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.earn_points_dialog, container, false);
    }
}
