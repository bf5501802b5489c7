/*
 * Shimmer container that keeps touches from its children while shimmering: the flag starts set,
 * startShimmer sets it, stopShimmer or stopAndHide clear it, and disableTouch and enableTouch
 * control it by hand.
 */
package com.obvefen.chickensaladchick.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AppShimmerLayout extends ShimmerFrameLayout {
    /**
     * Starting true means children get no touches from construction until a stop call or
     * enableTouch, even if the shimmer never started.
     */
    private boolean stopTouchEvents = true;

    public AppShimmerLayout(@NonNull Context context) {
        super(context);
    }

    public AppShimmerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppShimmerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppShimmerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void disableTouch() {
        stopTouchEvents = true;
    }

    public void enableTouch() {
        stopTouchEvents = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting keeps every gesture from reaching the children.
        if (stopTouchEvents) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void startShimmer() {
        super.startShimmer();
        stopTouchEvents = true;
    }


    public void stopAndHide() {
        // Calling the superclass stopShimmer skips the override here, so the flag is cleared
        // explicitly below.
        super.stopShimmer();
        super.hideShimmer();
        stopTouchEvents = false;
    }


    @Override
    public void stopShimmer() {
        super.stopShimmer();
        stopTouchEvents = false;
    }
}
