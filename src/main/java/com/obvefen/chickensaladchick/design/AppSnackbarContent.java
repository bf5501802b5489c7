/*
 * Holds the inflated snackbar layout for AppSnackBar and supplies its fade in and out:
 * AppSnackBar.make inflates the layout id given here, passes the view to setView, then reads the
 * message and action views through the lazy getters.
 */
package com.obvefen.chickensaladchick.design;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.snackbar.ContentViewCallback;

public class AppSnackbarContent implements ContentViewCallback {
    private View view;
    private TextView messageView;
    private Button actionView;

    private int layoutId;

    public AppSnackbarContent(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Resetting alpha first makes the fade start from fully transparent even if an earlier
        // animation left it partway.
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        view.setAlpha(1.0f);
        view.animate()
                .alpha(0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
    }

    public Button getActionView() {
        // The first lookup is cached, so setView must come before any getter, and a later setView
        // still returns views from the earlier layout.
        if (actionView == null) {
            actionView = view.findViewById(R.id.snackbar_action);
        }
        return actionView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public TextView getMessageView() {
        if (messageView == null) {
            messageView = view.findViewById(R.id.snackbar_text);
        }
        return messageView;
    }

    public View getView() {
        return view;
    }

    public void setView(@NonNull View view) {
        this.view = view;
    }
}
