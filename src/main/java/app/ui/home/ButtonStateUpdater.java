package app.ui.home;

import android.view.View;

/**
 * Runs after layout, when truncation can be measured, to decide whether a deal card shows its
 * more/less button.
 */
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
            holder.readMoreButton.setVisibility(View.VISIBLE);
            holder.readMoreButton.setEnabled(true);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so cards stay the same height.
            holder.readMoreButton.setVisibility(View.INVISIBLE);
            holder.readMoreButton.setEnabled(false);
        }
        if (holder.readMoreButton.getVisibility() == View.VISIBLE) {
            // The expanded item shows its full text, the others a single line
            if (holder.adapter.expandedPosition == holder.getAdapterPosition()) {
                holder.titleView.setMaxLines(30);
                holder.descriptionView.setMaxLines(30);
                holder.readMoreButton.setText(holder.adapter.readLessText);
                holder.readMoreButton.setIcon(holder.adapter.chevronUp);
            } else {
                holder.titleView.setMaxLines(1);
                holder.descriptionView.setMaxLines(1);
                holder.readMoreButton.setText(holder.adapter.readMoreText);
                holder.readMoreButton.setIcon(holder.adapter.chevronDown);
            }
        }
    }
}
