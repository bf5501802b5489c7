/*
 * Material button that ignores repeat clicks arriving within a configurable window after the last
 * accepted one, with the window length and an on/off switch read from layout attributes.
 */
package com.obvefen.chickensaladchick.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.mobile.core.ResourceIds;

public class AppMaterialButton extends MaterialButton {
    private int clickPreventDuration;
    private boolean preventDoubleClick = true;
    private long prevClickTime;

    private final int DEFAULT_DURATION = 1000;

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            preventDoubleClick = true;
            clickPreventDuration = DEFAULT_DURATION;
        } else {
            // Index 0 of ResourceIds.TOOLBAR_IDS sets the window in milliseconds and index 1
            // switches throttling; both default as in the attribute-less branch.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.TOOLBAR_IDS, 0, 0);

            preventDoubleClick = typedArray.getBoolean(1, true);
            clickPreventDuration = typedArray.getInt(0, DEFAULT_DURATION);

            typedArray.recycle();
        }
    }

    @Override
    public boolean performClick() {
        // With a 1000 ms window, clicks at 5000 and 6001 pass while one at 5800 is refused;
        // refused clicks leave prevClickTime unchanged, and a gap of exactly the window is still
        // refused.
        if (!preventDoubleClick || (System.currentTimeMillis() - prevClickTime) > clickPreventDuration) {
            prevClickTime = System.currentTimeMillis();
            return super.performClick();
        } else {
            return false;
        }
    }

    public AppMaterialButton(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AppMaterialButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AppMaterialButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
