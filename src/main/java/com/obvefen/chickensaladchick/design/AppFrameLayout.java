/*
 * Container that can cover its children with a coloured overlay, block their touches and show a
 * ProgressBar child as a busy indicator. An AppDrawable holding the enabled or disabled colour is
 * painted after the children and sized to the layout in onLayout. The show, hide, enable, disable
 * and showAndDisable calls change the blocking flag, overlay colour and ProgressBar visibility
 * together. Each measure pass also lifts the layout's elevation above its siblings.
 */
package com.obvefen.chickensaladchick.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.mobile.core.ResourceIds;

public class AppFrameLayout extends FrameLayout {
    private int disableViewsColor, enableViewsColor;
    private ProgressBar progressBar;
    private boolean stopTouchEvents = false;
    private AppDrawable drawable = new AppDrawable();
    /**
     * Fallback used for both overlay colours when no attribute or no value is given.
     */
    private final int DEFAULT_COLOR = 16777215;


    private void invalidateDrawable() {
        drawable.invalidateSelf();
    }

    private void setDrawableColor(int color) {
        drawable.setColor(color);
    }

    private void setDepth() {
        // The parent's children include this view, so max starts at least at its own Z; with
        // siblings at Z 0 and 4 and this view at 1, the result is 6.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) getParent());
            float max = getZ();

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (max < view.getZ()) {
                    max = view.getZ();
                }
            }

            setZ(max + 2.0f);
        }
    }

    private void setDisabledDrawable() {
        setDrawableColor(disableViewsColor);
        invalidateDrawable();
    }

    private void setEnabledDrawable() {
        setDrawableColor(enableViewsColor);
        invalidateDrawable();
    }

    private void setProgressBarUI(int visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible);
        }
    }

    public AppFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AppFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Registering this view as callback lets invalidateSelf reach it; verifyDrawable below
        // must accept the drawable for that invalidation to redraw the view.
        drawable.setCallback(this);

        if (attrs == null) {
            disableViewsColor = DEFAULT_COLOR;
            enableViewsColor = DEFAULT_COLOR;
        } else {
            // Index 0 of ResourceIds.FORM_IDS gives the disabled colour and index 1 the enabled
            // one.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.FORM_IDS, 0, 0);
            disableViewsColor = typedArray.getColor(0, DEFAULT_COLOR);
            enableViewsColor = typedArray.getColor(1, DEFAULT_COLOR);
            typedArray.recycle();

        }
        stopTouchEvents = false;

        // Starts in the enabled state; the ProgressBar step does nothing here because no child has
        // been added yet during construction.
        hide();

    }

    public AppFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AppFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        // Each ProgressBar child added replaces the captured one and starts hidden, so only the
        // last one added is controlled.
        if (view instanceof ProgressBar) {
            progressBar = (ProgressBar) view;
            setProgressBarUI(GONE);
        }


        super.addView(view, index, params);
    }

    public void disable() {
        stopTouchEvents = true;
        setDisabledDrawable();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawing after the children puts the overlay on top of them.
        drawable.draw(canvas);
    }

    public void enable() {
        stopTouchEvents = false;
        setEnabledDrawable();
    }

    public void hide() {
        enable();
        setProgressBarUI(GONE);
    }

    public boolean isShowing() {
        // INVISIBLE counts as showing; only GONE or a missing ProgressBar means not showing.
        return (progressBar != null && progressBar.getVisibility() != GONE);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting sends the gesture to this layout instead of the children, and onTouchEvent
        // then consumes it, so nothing inside reacts while disabled.
        if (stopTouchEvents) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setDepth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stopTouchEvents) return true;
        return super.onTouchEvent(event);
    }


    /**
     * Unlike showAndDisable, this sets the disabled colour without setting the blocking flag, so
     * children still receive touches.
     */
    public void show() {
        setDisabledDrawable();
        setProgressBarUI(VISIBLE);
    }

    public void showAndDisable() {
        disable();
        setProgressBarUI(VISIBLE);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == drawable;
    }

}
