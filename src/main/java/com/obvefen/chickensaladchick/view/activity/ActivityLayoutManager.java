/*
 * Linear layout manager whose vertical scrolling stays off until scrollingEnabled is set true, and
 * even then only where the base class allows it.
 */
package com.obvefen.chickensaladchick.view.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ActivityLayoutManager extends LinearLayoutManager {

    public boolean scrollingEnabled;

    public ActivityLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        scrollingEnabled = false;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && super.canScrollVertically();
    }
}
