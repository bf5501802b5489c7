/*
 * Fills a rectangle covering its bounds with one anti-aliased paint whose colour, alpha and colour
 * filter callers set; AppFrameLayout uses it as a tinted overlay drawn over its children.
 */
package com.obvefen.chickensaladchick.design;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class AppDrawable extends Drawable {

    private final Paint mPaint = new Paint();

    private final Rect mDrawRect = new Rect();


    public AppDrawable() {
        mPaint.setAntiAlias(true);
    }

    private static float clamp(final float value, final float max, final float min) {
        return Math.min(max, Math.max(value, min));
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.drawRect(mDrawRect, mPaint);
    }

    @Override
    public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // The rect is rebuilt at the origin, keeping only the size, so drawing ignores the bounds'
        // left and top offsets.
        mDrawRect.set(0, 0, bounds.width(), bounds.height());
    }

    @Override
    public void setAlpha(final int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent regardless of the paint's current alpha.
        return PixelFormat.TRANSLUCENT;
    }

}
