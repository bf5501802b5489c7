/*
 * Paged list of activity made of date header rows (type 1000), event rows (type -1000) and the
 * inherited placeholder rows (type -10). onCreateViewHolder lets the base build placeholders and
 * builds the other two types itself; onBindViewHolder first runs the base load-more check and then
 * fills the row. An event row shows a local clock time taken from its UTC timestamp, then either a
 * reward icon or a coloured point change, and a separator unless a date header or the end of the
 * list comes next. The last bound placeholder is remembered so that setProgressVisible can show or
 * hide it later.
 */
package com.obvefen.chickensaladchick.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.others.ActivityDate;
import com.obvefen.chickensaladchick.model.others.ActivityEvent;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;

import app.ui.helper.AppUtils;
import app.ui.helper.DateFormats;
import app.ui.form.BaseViewHolder;
import app.ui.form.ListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class ActivitiesListAdapter extends PagingAdapter {

    public Context context;
    public View progressView;
    public SimpleDateFormat dateParser;
    public SimpleDateFormat dateFormatter;


    public boolean showProgress;

    public ActivitiesListAdapter(Context context, ArrayList<ListItem> items, int loadingItemCount, PagingAdapter.LoadMoreListener listener) {
        super(null, loadingItemCount, listener);

        this.context = context;
        dateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // This is the formatter object held in DateFormats; its time zone is set before each use.
        dateFormatter = DateFormats.shortUsDateFormat;
        showProgress = true;
    }

    public static class DateViewHolder extends BaseViewHolder {
        public TextView dateView;

        private DateViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
        }
    }

    public static class EventViewHolder extends BaseViewHolder {
        public TextView titleView, subtitleView, pointsView;
        public ImageView iconView;
        public View separatorView;

        private EventViewHolder(View itemView) {
            super(itemView);

            subtitleView = itemView.findViewById(R.id.subtitle);
            titleView = itemView.findViewById(R.id.title);
            pointsView = itemView.findViewById(R.id.points);
            iconView = itemView.findViewById(R.id.icon);
            separatorView = itemView.findViewById(R.id.separator);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Keeps the base load-more trigger, which has to run on every bind.
        super.onBindViewHolder(holder, position);

        int itemType = items.get(position).getItemType();

        if (itemType == 1000) {
            DateViewHolder vr = (DateViewHolder) holder;
            String date = ((ActivityDate)items.get(position)).getDate();
            String output = "";

            // A null date or a parse failure leaves the header blank.
            if (date != null && dateParser != null && dateFormatter != null) {
                try {
                    dateFormatter.setTimeZone(TimeZone.getDefault());
                    output = dateFormatter.format(dateParser.parse(date));

                } catch (Exception x) {
                    x.printStackTrace();
                    output = null;
                }
            }

            vr.dateView.setText(output != null ? output : "");
        } else if (itemType == -1000) {
            EventViewHolder vr = (EventViewHolder) holder;
            ActivityEvent item = (ActivityEvent) items.get(position);

            vr.titleView.setText(item.getTitle());
            String output = "";
            String timestamp = item.getCreatedAt();

            if (timestamp != null) {
                try {
                    // Formatters are built on each bind. The literal Z is parsed as GMT and shown
                    // in the device zone, so 14:05:00.000 UTC shows as 02:05PM on a device set to
                    // UTC.
                    SimpleDateFormat serverDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    serverDateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SimpleDateFormat localTimeFormatter = new SimpleDateFormat("hh:mma", Locale.US);
                    localTimeFormatter.setTimeZone(TimeZone.getDefault());
                    output = localTimeFormatter.format(serverDateFormatter.parse(timestamp));
                } catch (Exception x) {
                    x.printStackTrace();
                    output = null;
                }
            }

            if (output == null) {
                output = "";
            }

            // The type string chooses the layout; any type not listed falls through to the points
            // display.
            switch (item.getType()) {
                case "REWARD_REDEEMED":
                case "REWARD_ISSUED":
                    vr.iconView.setVisibility(View.VISIBLE);
                    vr.pointsView.setVisibility(View.GONE);
                    if (item.getSubtitle() != null) {
                        // Time and subtitle are joined, for example 02:05PM - subtitle; without a
                        // subtitle only the time shows, and that may be blank.
                        vr.subtitleView.setText(output + " - " + item.getSubtitle());
                    } else {
                        vr.subtitleView.setText(output);
                    }
                    if (item.getType().equalsIgnoreCase("REWARD_ISSUED")) {
                        vr.iconView.setImageResource(R.drawable.ic_rewards);
                    } else if (item.getType().equalsIgnoreCase("REWARD_REDEEMED")) {
                        vr.iconView.setImageResource(R.drawable.ic_check);
                    }
                    break;

                default:
                    vr.iconView.setVisibility(View.GONE);
                    vr.pointsView.setVisibility(View.VISIBLE);
                    // A negative change uses colorPrimary; zero or a positive change uses
                    // reward_awarded.
                    vr.pointsView.setText(AppUtils.formatExclamationPoints(item.getModification(), true));

                    if (item.getModification() < 0) {
                        vr.pointsView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    } else {
                        vr.pointsView.setTextColor(context.getResources().getColor(R.color.reward_awarded));
                    }

                    if (item.getSubtitle() != null) {
                        vr.subtitleView.setText(output + " - " + item.getSubtitle());
                    } else {
                        vr.subtitleView.setText(output);
                    }

                    break;
            }

            // Hidden on the last row and on the row before a date header, so each group ends
            // without a line.
            if (items.size() - 1 == position || (items.size() > position + 1 && items.get(position + 1) instanceof ActivityDate)) {
                vr.separatorView.setVisibility(View.GONE);
                return;
            }

            vr.separatorView.setVisibility(View.VISIBLE);
        } else if (itemType == -10) {
            // Only the most recently bound placeholder is kept here.
            progressView = holder.itemView;

            if (showProgress) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base inflates placeholders and returns null for other types; the branches below
        // replace that null.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewType == 1000) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_activity_date, parent, false);
            viewHolder = new DateViewHolder(view);
        } else if (viewType == -1000) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_activity_event, parent, false);
            viewHolder = new EventViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Stores the choice so placeholders bound later follow it, then applies it to the remembered
     * view if there is one.
     */
    public void setProgressVisible(boolean show) {
        showProgress = show;

        if (progressView == null) {
            return;
        }

        if (show) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }
}
