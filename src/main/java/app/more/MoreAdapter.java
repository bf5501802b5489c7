/*
 * Binds the More screen's menu titles to rows, giving each row a rounded background and an inner
 * divider based on its place in a group, plus an inbox badge and a click listener. The layout
 * differs between user mode and guest mode, which is fixed when MoreFragment.onResult builds a new
 * adapter. SectionDividerDecoration adds the gaps between the same groups, so both classes must
 * agree on positions. Clicks go to ItemClickListener, which reads items and listener back from
 * this adapter.
 */
package app.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;

import app.cache.prefs.PrefsStore;

public class MoreAdapter extends RecyclerView.Adapter {

    /**
     * Titles come from a string array resource; each is both the text shown and the key that
     * ItemClickListener matches on.
     */
    public String[] items;
    public MoreItemListener listener;
    /**
     * LoginObserver writes this from AuthManager's unread-badge LiveData; when true, the inbox
     * badge is shown.
     */
    public boolean loggedIn;
    public boolean userMode;

    public MoreAdapter(Context context, String[] allListItems, MoreItemListener listener, boolean loggedIn, boolean userMode) {
        items = allListItems;
        this.loggedIn = loggedIn;
        this.listener = listener;
        this.userMode = userMode;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String title = items[position];
        itemViewHolder.titleView.setText(items[position]);
        // User list groups: 0-1, 2-3 and 4 through 8, plus a standalone row 9; positions must stay
        // in step with SectionDividerDecoration.
        // Middle rows have no background of their own, so a recycled row drops its earlier one.
        itemViewHolder.itemLayout.setBackground(null);
        if (userMode) {
            if (position == 0 || position == 2 || position == 4) {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.more_top_radius_bg);
            } else if (position == 1 || position == 3 || position==8) {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.more_bottom_radius_bg);
            }
            if(position==9) {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.more_top_btm_bg);
            }
            // rowView is shown on rows that are followed by another row of the same group, for
            // example rows 4 to 7 of the 4–8 group, and hidden on each group's last row.
            if (position==0 || position==2 || position==4 || position==5 || position==6 || position==7) {
                itemViewHolder.rowView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.rowView.setVisibility(View.GONE);
            }
        } else {
            // Guest list groups are standalone rows 0 and 6 and a group from 1 to 5: row 1 is
            // rounded on top, row 5 at the bottom, and rows 2 to 4 are plain.
            if (position == 0 || position==6) {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.more_top_btm_bg);
            }
            if (position == 1) {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.more_top_radius_bg);
            }
            else if (position == 5) {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.more_bottom_radius_bg);
            }
            // As in user mode, the inner divider shows on rows 1 to 4 and is hidden on row 5 and
            // on the standalone rows.
            if (position==1 || position==2 || position==3 || position==4) {
                itemViewHolder.rowView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.rowView.setVisibility(View.GONE);
            }
        }
        // The title is matched against the literal, ignoring case. The badge shows when stored
        // prefs report unread messages or loggedIn is true, and INVISIBLE keeps its space in all
        // other rows.
        if (title.equalsIgnoreCase("Message inbox")) {
            if (PrefsStore.instance.hasUnreadMessages()||loggedIn) {
                itemViewHolder.badgeLayout.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.badgeLayout.setVisibility(View.INVISIBLE);
            }
        }
        else {
            itemViewHolder.badgeLayout.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on every bind, so the captured position matches the row's
        // current position.
        itemViewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_more_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout itemLayout;
        public FrameLayout badgeLayout;
        public View rowView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            rowView = itemView.findViewById(R.id.more_list_item_view);
            titleView = itemView.findViewById(R.id.more_item_title);
            badgeLayout = itemView.findViewById(R.id.more_inbox_badge_layout);
            itemLayout = itemView.findViewById(R.id.more_list_item_layout);
            TextView badgeText = itemView.findViewById(R.id.more_inbox_badge_text);
        }
    }

    public interface MoreItemListener {
    }
}
