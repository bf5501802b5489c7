/*
 * Material text view with the same click throttling as AppMaterialButton: clicks within a window
 * after the last accepted click are refused, with the window and an enable switch read from the
 * ResourceIds.TOOLBAR_IDS attribute set.
 */
package com.obvefen.chickensaladchick.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import app.mobile.core.ResourceIds;

public class AppTextView extends MaterialTextView {
    private int clickPreventDuration;
    private boolean preventDoubleClick = true;

    private final int DEFAULT_DURATION = 1000;


    private void init(Context context, AttributeSet attrs) {
        // Without attributes throttling is on with a 1000 ms window.
        if (attrs == null) {
            preventDoubleClick = true;
            clickPreventDuration = DEFAULT_DURATION;
        } else {
            // Index 0 gives the window in milliseconds and index 1 the switch.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.TOOLBAR_IDS, 0, 0);

            preventDoubleClick = typedArray.getBoolean(1, true);
            clickPreventDuration = typedArray.getInt(0, DEFAULT_DURATION);

            typedArray.recycle();
        }
    }

    /**
     * Starts at 0, so the first click is accepted whenever the clock exceeds the window.
     */
    private long prevClickTime;

    @Override
    public boolean performClick() {
        // Two clicks 999 ms apart under the default window leave the second refused; it returns
        // false and the click listener is not invoked.
        if (!preventDoubleClick || (System.currentTimeMillis() - prevClickTime) > clickPreventDuration) {
            prevClickTime = System.currentTimeMillis();
            return super.performClick();
        } else {
            return false;
        }
    }

    public AppTextView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AppTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AppTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AppTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
