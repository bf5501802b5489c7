/*
 * Draws a centred row of dots under a horizontal RecyclerView, one per adapter item, plus an
 * active dot whose x position follows the list's scroll offset. getItemOffsets reserves a band of
 * bottomOffset pixels below every item, and onDrawOver paints the dots in the middle of that band.
 * Total width, band height and the scroll-to-pixel factor are recomputed only when the item count
 * changes.
 */
package app.ui.form;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DotsIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once from system resources, so the dot sizes are in pixels of the default display.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    private static final float DEFAULT_DOT_RADIUS = 4f * density;
    private static final float DEFAULT_DOT_SIZE = 2f * (DEFAULT_DOT_RADIUS);
    private static final float DEFAULT_CANVAS_HEIGHT = 40f * density;

    public int itemCount;
    public int previousCount;

    public float activeX;
    public int activePosition;
    public int lastActivePosition;

    public Paint paint;
    public LinearLayoutManager layoutManager;
    public float totalWidth;

    public float dotSize = DEFAULT_DOT_SIZE;
    /**
     * dotSpacing plus dotGap is the distance between dot centres; at density 2 each is 16 px, so
     * centres are 32 px apart.
     */
    public float dotSpacing = DEFAULT_DOT_SIZE;

    public float dotRadius = Math.min(DEFAULT_DOT_SIZE, DEFAULT_DOT_SIZE) / 2;
    public float dotGap = 1f * DEFAULT_DOT_SIZE;
    public int inactiveColor;
    public float bottomOffset = DEFAULT_CANVAS_HEIGHT;

    public float firstVisibleX;
    public float lastVisibleX;
    /**
     * Pixels the active dot moves for each pixel of scroll; it stays 1 until onDrawOver computes
     * it.
     */
    public float stepFactor = 1f;
    public int activeColor;

    public DotsIndicatorDecoration(int activeColor, int inactiveColor) {

        this.paint = new Paint();
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;

        this.firstVisibleX = -1;
        this.lastVisibleX = -1;

        this.previousCount = 0;
        this.itemCount = 0;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(inactiveColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        outRect.set(0,0,0,0);
        // Every item gets the same bottom inset, and the dots are drawn inside it.
        outRect.bottom = (int) bottomOffset;


    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() == null) {
            return;
        }

        itemCount = (parent.getAdapter().getItemCount());


        if (itemCount <= 0) {
            return;
        }

        if (itemCount != previousCount) {
            previousCount = itemCount;
            if (layoutManager == null) {
                // Cached on first use; the cast requires the list to use a LinearLayoutManager.
                layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            }

            totalWidth = dotSpacing * itemCount + dotGap * (itemCount - 1);
            // Keeps the reserved band at least one dot tall.
            bottomOffset = Math.max(bottomOffset, dotSize);

            lastVisibleX = layoutManager.computeHorizontalScrollExtent(state);
            // Scroll range minus extent is the largest possible scroll offset; a range of 5000 and
            // an extent of 1000 give 4000.
            firstVisibleX = layoutManager.computeHorizontalScrollRange(state) - lastVisibleX;

            // The distance from the first dot to the last is totalWidth - dotSpacing, for example
            // 144 - 16 = 128 px.
            // When every item fits there is no scroll range, and the factor is left as it is
            // since the offset stays 0.
            if (firstVisibleX > 0) {
                // With 5 items of 16 px, 128 / 4000 gives 0.032, so a scroll offset of 2000 moves
                // the active dot 64 px, onto the third dot.
                stepFactor = (totalWidth - dotSpacing) / (firstVisibleX);
            }
        }

        // A single item still updates the values above but draws no dots.
        if (itemCount <= 1) {
            return;
        }

        float startX = (parent.getMeasuredWidth() - totalWidth) / 2f;
        // Centres the dots vertically in the band reserved by getItemOffsets.
        float startY = parent.getMeasuredHeight() - bottomOffset / 2f;

        LinearLayoutManager llm = this.layoutManager;

        if (llm == null) {
            return;
        }

        activeX = llm.computeHorizontalScrollOffset(state) * stepFactor + startX;

        int firstVisible = llm.findFirstCompletelyVisibleItemPosition();
        activePosition = firstVisible;
        Log.d("HorizontalInd", "pos:" + activePosition + ", startx:" + startX + ", activePosPixel:" + startX + ((dotSpacing + dotGap) * activePosition));
        // When no item is completely visible the call returns -1, so the last known position is
        // reused.
        if (activePosition == -1) {
            activePosition = lastActivePosition;
        }
        lastActivePosition = activePosition;

        paint.setColor(inactiveColor);
        for (int i = 0; i < itemCount; i++) {


            float[] centerPosition = new float[]{(startX), startY};

            canvas.drawCircle(centerPosition[0], centerPosition[1], dotRadius, paint);

            startX = startX + (dotSpacing + dotGap);
        }

        float activeX = this.activeX;
        // Drawn after the inactive dots so that it paints over them.
        paint.setColor(activeColor);

        float[] centerPosition = new float[]{activeX, startY};

        canvas.drawCircle(centerPosition[0], centerPosition[1], dotRadius, paint);
    }
}
