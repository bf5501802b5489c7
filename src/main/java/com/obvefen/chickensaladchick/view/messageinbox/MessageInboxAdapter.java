/*
 * Binds inbox message rows for a paging list. The PagingAdapter base gets the first chance to
 * create and bind each holder, and any position it leaves becomes an InboxViewHolder filled from a
 * MessageInboxData item. Each bind sets the title, formatted date, description and a read or
 * unread style. It also wires a row click that opens the message details through the hosting
 * MessageInboxFragment when a network is available.
 */
package com.obvefen.chickensaladchick.view.messageinbox;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxData;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;

import app.ui.helper.AppUtils;
import app.ui.form.BaseViewHolder;
import messageinbox.ui.MessageInboxFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class MessageInboxAdapter extends PagingAdapter {

    public Context context;
    public InboxItemListener listener2;

    /**
     * listener2 must be a MessageInboxFragment, since row clicks cast it to that class.
     */
    public MessageInboxAdapter(final Context context,
                               final ArrayList items,
                               final int screenSize,
                               final LoadMoreListener listener,
                               final InboxItemListener listener2) {
        super(null, screenSize, listener);
        this.context = context;
        this.listener2 = listener2;
    }

    /**
     * Empty type; the adapter only uses listener2 by casting it to MessageInboxFragment.
     */
    public interface InboxItemListener {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A non-null holder from the base is used as is; otherwise a message row is inflated.
        BaseViewHolder holder = super.onCreateViewHolder(viewGroup, i);
        return holder == null ? new InboxViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.messageinbox_listitem,
                viewGroup, false)) : holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binds first; only InboxViewHolder rows are filled here.
        super.onBindViewHolder(holder, position);
        if (holder instanceof InboxViewHolder) {
            InboxViewHolder inboxViewHolder = ((InboxViewHolder) holder);
            // Rows at this position must hold MessageInboxData, or the cast fails.
            MessageInboxData message = (MessageInboxData) items.get(position);
            inboxViewHolder.titleView.setText(message.getTitle());

            try {
                // Parses UTC timestamps like "2020-03-05T14:00:00Z" into the US short form
                // "3/5/20". A value that does not parse shows a toast and clears the old date text
                // in the recycled view.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("M/d/yy", Locale.US);
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                inboxViewHolder
                        .dateView
                        .setText(outputFormat.format(inputFormat.parse(message.getCreated_at())));
            } catch (ParseException e) {
                Toast.makeText(context, "Parse Exception", Toast.LENGTH_SHORT).show();
                inboxViewHolder.dateView.setText("");
            }
            inboxViewHolder.descriptionView.setText(message.getDescription());
            String state = message.getState();

            // Unread rows ("new", in any case) get the badge and bold fonts. Both branches set
            // every style, which matters because holders are recycled between read and unread
            // rows.
            if (state.equalsIgnoreCase("new")) {
                inboxViewHolder.badgeIcon.setVisibility(View.VISIBLE);
                inboxViewHolder.titleView.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_bold));
                inboxViewHolder.dateView.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_bold));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    inboxViewHolder.titleView.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
            } else {
                inboxViewHolder.titleView.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_normal));
                inboxViewHolder.dateView.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_normal));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    inboxViewHolder.titleView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                inboxViewHolder.badgeIcon.setVisibility(View.INVISIBLE);
            }


            // A new listener replaces the previous one on every bind and captures this bind's
            // position.
            inboxViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageInboxFragment fragment = (MessageInboxFragment) listener2;
                    // Offline taps show the no-internet view instead of opening the details.
                    if (AppUtils.isNetworkConnected(fragment.getActivity()))
                        fragment.openMessageDetails(position);
                    else
                        fragment.showNoInternet(true, true);
                }
            });
        }
    }

    /**
     * Static, so holders keep no reference to the adapter; child views are looked up once per
     * inflated row.
     */
    public static class InboxViewHolder extends BaseViewHolder {

        public TextView descriptionView;
        public TextView dateView;
        public TextView titleView;
        public ImageView badgeIcon;
        public LinearLayout itemLayout;

        public InboxViewHolder(View view) {
            super(view);
            badgeIcon = view.findViewById(R.id.inbox_item_badge);
            titleView = view.findViewById(R.id.inbox_item_title);
            dateView = view.findViewById(R.id.inbox_item_date);
            descriptionView = view.findViewById(R.id.inbox_item_description);
            itemLayout = view.findViewById(R.id.inbox_layout);
        }
    }
}
