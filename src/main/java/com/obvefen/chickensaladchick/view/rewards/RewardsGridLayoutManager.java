/*
 * Grid layout manager for a grid nested in a NestedScrollView. It allows its own vertical
 * scrolling only after that outer view has scrolled to its bottom, which a scroll listener tracks.
 */
package com.obvefen.chickensaladchick.view.rewards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

public class RewardsGridLayoutManager extends GridLayoutManager {

    public NestedScrollView scrollView;
    public boolean isAtBottom = false;
    public NestedScrollView.OnScrollChangeListener scrollListener =
            new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                              int oldScrollX, int oldScrollY) {

                    // canScrollVertically(1) is false once no further downward scroll is possible.
                    if (!v.canScrollVertically(1))
                        isAtBottom = true;
                    else isAtBottom = false;

                }
            };

    /**
     * This constructor sets no scroll view, so isAtBottom stays false and vertical scrolling stays
     * off.
     */
    public RewardsGridLayoutManager(Context context, AttributeSet atts, int defStyleAttr, int defStyleRes) {
        super(context, atts, defStyleAttr, defStyleRes);
    }

    public RewardsGridLayoutManager(Context context, int spanCount, NestedScrollView scroll) {
        super(context, spanCount);
        scrollView = scroll;
        if (scrollView == null)
            return;
        scrollView.setOnScrollChangeListener(scrollListener);
    }

    @Override
    public boolean canScrollVertically() {
        return isAtBottom && super.canScrollVertically();
    }
}
