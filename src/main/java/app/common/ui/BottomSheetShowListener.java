package app.common.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * On show, takes the sheet behavior of the dialog into the owner and opens the sheet fully.
 */
public class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BaseBottomSheetDialog owner;

    public BottomSheetShowListener(BaseBottomSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            owner.behavior = BottomSheetBehavior.from(sheet);
            owner.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
