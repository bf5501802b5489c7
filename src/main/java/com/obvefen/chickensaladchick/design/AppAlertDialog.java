/*
 * Extends the AppCompat alert dialog with an optional hook that fires after the dialog's own
 * onCreate has built its views.
 */
package com.obvefen.chickensaladchick.design;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class AppAlertDialog extends AlertDialog {
    private LayoutListener layoutListener;

    public AppAlertDialog(Context themedContext) {
        super(themedContext);
    }

    public AppAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AppAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is read at creation time, so it must be set before the dialog is first
        // shown; setting it afterwards has no effect on that creation.
        if (layoutListener != null) {
            layoutListener.onCreated();
        }
    }

    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public interface LayoutListener {
        void onCreated();
    }
}
