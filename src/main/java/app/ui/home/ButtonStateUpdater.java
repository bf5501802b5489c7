/*
 * Decides for one deal row whether its "more" button is needed and how the row's texts are
 * limited. run marks the row expandable when the title or description is ellipsized, stores that
 * on the holder and shows or hides the button to match. For a visible button it gives the row at
 * the adapter's expanded position up to 30 lines with the read-less text and up chevron, and
 * others one line with read-more and down chevron, all taken from the holder's adapter.
 */
package app.ui.home;

import android.view.View;

public final class ButtonStateUpdater implements Runnable {
    public final NewsDealsAdapter.DealViewHolder owner;

    public ButtonStateUpdater(NewsDealsAdapter.DealViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NewsDealsAdapter.DealViewHolder holder = this.owner;
        // The button is only offered when one of the texts does not fit
        boolean expandable;
        if (!holder.isEllipsized(holder.titleView) && !holder.isEllipsized(holder.descriptionView)) {
            expandable = false;
        } else {
            expandable = true;
        }
        holder.expandable = expandable;
        if (expandable) {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setEnabled(true);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so row height does not change.
            holder.moreButton.setVisibility(View.INVISIBLE);
            holder.moreButton.setEnabled(false);
        }
        // Rows whose texts fit skip this block and keep their current line limits.
        if (holder.moreButton.getVisibility() == View.VISIBLE) {
            // The expanded item shows its full text, the others a single line
            if (holder.adapter.expandedPosition == holder.getAdapterPosition()) {
                // Thirty lines is the cap used for the expanded row's title and description.
                holder.titleView.setMaxLines(30);
                holder.descriptionView.setMaxLines(30);
                holder.moreButton.setText(holder.adapter.readLessText);
                holder.moreButton.setIcon(holder.adapter.chevronUp);
            } else {
                holder.titleView.setMaxLines(1);
                holder.descriptionView.setMaxLines(1);
                holder.moreButton.setText(holder.adapter.readMoreText);
                holder.moreButton.setIcon(holder.adapter.chevronDown);
            }
        }
    }
}
