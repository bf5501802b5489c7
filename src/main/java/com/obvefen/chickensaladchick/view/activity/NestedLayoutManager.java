/*
 * Linear layout manager that starts with vertical scrolling off and creates a ScrollEndListener
 * bound to itself. The first constructor attaches that listener to the NestedScrollView it is
 * given, if any; the XML constructor leaves scrollView null and attaches nothing. Scrolling
 * resumes only when scrollingEnabled is set true and the base class allows it.
 */
package com.obvefen.chickensaladchick.view.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.view.ScrollEndListener;

public class NestedLayoutManager extends LinearLayoutManager {

    public boolean scrollingEnabled;
    public NestedScrollView scrollView;
    public NestedScrollView.OnScrollChangeListener scrollListener;

    public NestedLayoutManager(Context context, int orientation, boolean reverseLayout, NestedScrollView nestedScrollView) {
        super(context, orientation, reverseLayout);
        scrollingEnabled = false;
        scrollView = null;
        scrollListener = new ScrollEndListener(this);

        scrollView = nestedScrollView;
        if (this.scrollView != null) {
            // Replaces any scroll-change listener the view had before.
            this.scrollView.setOnScrollChangeListener((ScrollEndListener) scrollListener);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && super.canScrollVertically();
    }

    public NestedLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        scrollListener = new ScrollEndListener(this);
    }
}
