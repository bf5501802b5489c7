/*
 * Adds vertical space below rows of the More list so that groups sit apart. The last row of each
 * group gets the home_screen_margin_top dimension, and every other row gets a one-pixel gap.
 */
package app.more;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;

public class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    public final int topMargin;
    public boolean loggedIn = false;
    public SectionDividerDecoration(Context context, boolean loggedIn) {
        this.loggedIn = loggedIn;
        this.topMargin = context.getResources().getDimensionPixelSize(R.dimen.home_screen_margin_top);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Group ends must match MoreAdapter's backgrounds: rows 1, 3 and 8 in user mode, rows 0, 5
        // and 6 in guest mode; user row 9 gets only one pixel.
        if (this.loggedIn) {
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            // A missing holder maps to -1, as does a row with no adapter position, and -1 falls
            // into the one-pixel case.
            int position = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
            if (position == 1 || position == 3 || position==8) {
                outRect.bottom = this.topMargin;
            }
            else {
                outRect.bottom = 1;
            }
        } else {
            RecyclerView.ViewHolder viewHolder2 = parent.getChildViewHolder(view);
            int position2 = viewHolder2 != null ? viewHolder2.getAdapterPosition() : -1;
            if (position2 == 0 || position2 == 5 || position2 == 6) {
                outRect.bottom = this.topMargin;
            }
            else {
                outRect.bottom = 1;
            }
        }
    }
}
