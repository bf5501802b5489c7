/*
 * Base class for Material bottom sheets. Each sheet's content view is inflated from the layout id
 * its subclass returns. onCreateDialog builds the sheet dialog with the fragment's theme and gives
 * it a show listener that holds this fragment. show(FragmentManager, String) removes any fragment
 * already registered under the same tag and adds this one in a single back-stack transaction.
 * closeDialog is the dismiss call that subclasses use in their click handlers.
 */
package app.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    public BottomSheetBehavior behavior;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself. getLayoutId returns an Integer, so a null id fails when it is unboxed here.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment previousFragment = manager.findFragmentByTag(tag);
        // Removing the earlier sheet with the same tag in the same transaction means a repeated
        // show replaces it instead of stacking a second sheet.
        if (previousFragment != null) {
            ft.remove(previousFragment);
        }
        // With the transaction on the back stack, Back or a pop reverses the whole transaction,
        // not only the add.
        ft.addToBackStack(null);
        // This overload adds the fragment under tag to ft and commits it.
        this.show(ft, tag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public abstract Integer getLayoutId();

    public void closeDialog() {
        this.dismiss();
    }
}
