/*
 * Fills a home-screen RecyclerView with deal cards, or with a single sign-up prompt when deals are
 * hidden. Each deal row binds its texts, loads its image through Glide behind a shimmer that stops
 * on success or failure, and checks after layout whether the description was cut off. The holders
 * share adapter state: the loading flag, the expanded position and the prompt text. setDeals ends
 * the loading state and rebinds every row.
 */
package app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cardeeo.chickensaladchick.R;
import com.google.android.material.button.MaterialButton;
import com.obvefen.chickensaladchick.design.AppShimmerLayout;
import com.obvefen.chickensaladchick.model.others.Deal;
import com.obvefen.chickensaladchick.utils.GlideModule;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.shared.contracts.RequestMarker;
import app.ui.helper.AppRequestManager;
import app.ui.helper.AppUtils;
import app.ui.helper.TypedRequestBuilder;

import java.util.ArrayList;

public class NewsDealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When this is false, the list has exactly one row, the login prompt, whatever deals holds.
     */
    public boolean showDeals;
    /**
     * True while placeholder deals are shown; it keeps every row's shimmer running until setDeals
     * clears it.
     */
    public boolean isLoading;
    public ArrayList<Deal> deals;
    public String readMoreText, readLessText;
    public Drawable chevronDown, chevronUp;
    public String guestMessage;
    /**
     * Adapter position of the row opened with read more, or -1 when no row is open.
     */
    public int expandedPosition;
    public HomeFragment parentFragment;
    public RequestOptions imageRequests;
    public RequestMarker callback;
    public int footerViewType = 1;


    /**
     * The deals list is kept as given, not copied; strings and drawables are loaded once from the
     * context.
     */
    public NewsDealsAdapter(Context context, boolean showDeals, RequestMarker callback, ArrayList deals, boolean isLoading, HomeFragment parentFragment) {
        this.showDeals = showDeals;
        this.callback = callback;
        this.deals = deals;
        this.isLoading = isLoading;
        readMoreText = context.getString(R.string.read_more);
        readLessText = context.getString(R.string.read_less);
        chevronDown = context.getDrawable(R.drawable.ic_chevron_down);
        chevronUp = context.getDrawable(R.drawable.ic_chevron_up);
        guestMessage = context.getString(R.string.news_deals_guest_user_message);
        this.expandedPosition = -1;
        // Images are centered inside their view, and only the decoded, transformed result is
        // cached on disk.
        imageRequests = GlideModule.getBaseOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.parentFragment = parentFragment;
    }


    /**
     * Shows the loaded deals in place of the placeholders and ends the loading state.
     */
    public void setDeals(ArrayList<Deal> deals) {
        this.deals = deals;
        this.isLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; three deals give three rows, with no footer in this mode.
        if (showDeals) {
            return deals == null ? 0 : deals.size();
        } else {
            return 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With showDeals false the count is 1, so position 0 is the only row and gets the footer
        // type.
        if (!showDeals && position == getItemCount() - 1) {
            return footerViewType;
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            DealViewHolder itemHolder = (DealViewHolder) holder;
            Deal item = deals.get(position);
            itemHolder.deal = item;

            // The shimmer starts if either the deal or the whole adapter is loading; the image
            // listener or the no-image branch below stops it.
            if (item.isLoading() || isLoading) {
                itemHolder.shimmerLayout.startShimmer();
            }

            itemHolder.descriptionView.setMaxLines(1);
            itemHolder.subtitleView.setMaxLines(1);

            // Blank texts are set to empty strings, so a recycled row never keeps the previous
            // deal's text.
            if (AppUtils.isNotBlank(item.getSubTitle())) {
                itemHolder.subtitleView.setText(item.getSubTitle());
            } else {
                itemHolder.subtitleView.setText("");
            }

            // The regex matches a backslash, an n and at most one following space, so a
            // backslash-n followed by a space becomes a real line break with the space dropped.
            if(AppUtils.isNotBlank(item.getDescription())) {
                // Turn escaped line breaks in the text into real ones.
                itemHolder.descriptionView.setText(item.getDescription().replaceAll("\\\\n ?", System.lineSeparator()));
            } else {
                itemHolder.descriptionView.setText("");
            }

            // Posting runs truncateCheck later on the view's message queue, after the new text has
            // had a chance to be laid out.
            itemHolder.descriptionView.post(itemHolder.truncateCheck);

            if (AppUtils.isNotBlank(item.getTitle())) {
                itemHolder.titleView.setText(item.getTitle());
            } else {
                itemHolder.titleView.setText("");
            }


            if (AppUtils.isNotBlank(item.getImageURL())) {
                AppRequestManager glideRequests = (AppRequestManager) Glide.with(parentFragment);
                glideRequests.addRequestOptions(imageRequests);

                TypedRequestBuilder<Drawable> thumbnailRequest = glideRequests
                    .loadFromString(item.getImageURL());
                // listener replaces any listener set before, so only the holder receives this
                // load's result.
                thumbnailRequest.listener(null);

                thumbnailRequest.listener(itemHolder);
                thumbnailRequest
                    .placeholder(R.drawable.reward_placeholder)
                    .into(itemHolder.imageView);
            } else if (!isLoading) {
                itemHolder.shimmerLayout.stopAndHide();
            }
            // A recycled row drops the picture, or the load, of the deal it showed before.
            if (!AppUtils.isNotBlank(item.getImageURL())) {
                Glide.with(parentFragment).clear(itemHolder.imageView);
            }

        } else {
            // The prompt row needs no binding, because its text and button handler are set when
            // the holder is created.
            LoginPromptViewHolder itemHolder = (LoginPromptViewHolder) holder;

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_news_deals, parent, false);
            viewHolder = new DealViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_sign_up_login, parent, false);
            viewHolder = new LoginPromptViewHolder(view);
        }

        return viewHolder;
    }


    /**
     * Holds one deal row and serves as both the read-more click handler and the Glide listener
     * that ends the row's loading state.
     */
    public class DealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RequestListener<Drawable> {

        public TextView descriptionView, titleView, subtitleView;
        public MaterialButton moreButton;
        public ImageView imageView;
        public AppShimmerLayout shimmerLayout;

        public Deal deal;
        public boolean imageReady;
        public boolean expandable;
        public NewsDealsAdapter adapter = NewsDealsAdapter.this;


        public DealViewHolder(View itemView) {
            super(itemView);

            moreButton = itemView.findViewById(R.id.read_more);
            descriptionView = itemView.findViewById(R.id.description);
            titleView = itemView.findViewById(R.id.header1);
            subtitleView = itemView.findViewById(R.id.header2);
            imageView = itemView.findViewById(R.id.image_view);
            shimmerLayout = itemView.findViewById(R.id.shimmer_layout);

            moreButton.setOnClickListener(this);
        }


        public Runnable truncateCheck = new ButtonStateUpdater(this);


        @Override
        public boolean onResourceReady(
            Drawable resource,
            Object model,
            Target<Drawable> target,
            DataSource dataSource,
            boolean isFirstResource)
        {
            return clearLoadingState();
        }


        @Override
        public boolean onLoadFailed(
            GlideException exception,
            Object model,
            Target<Drawable> target,
            boolean isFirstResource)
        {
            // A failed load also ends loading, and the placeholder is set by hand as the row's
            // image.
            deal.setLoading(false);
            shimmerLayout.stopAndHide();
            imageView.setImageResource(R.drawable.reward_placeholder);

            return false;
        }


        /**
         * Returning false lets Glide still update the target as usual.
         */
        public boolean clearLoadingState() {
            deal.setLoading(false);
            shimmerLayout.stopAndHide();

            return false;
        }


        /**
         * Reports whether the last laid-out line ends in an ellipsis. Before layout, or with no
         * lines, it returns true, so text that has not been measured counts as cut off. For
         * example, with one max line and a long description, that line has a nonzero ellipsis
         * count.
         */
        public final boolean isEllipsized(TextView textView) {
            Layout layout = textView.getLayout();

            if (layout == null) return true;

            int lines = layout.getLineCount();
            if (lines <= 0) return true;

            int ellipsisCount = layout.getEllipsisCount(lines - 1);
            return ellipsisCount > 0;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.read_more:

                    // Tapping the open row sets -1 and closes it; tapping another row moves the
                    // expansion there, so at most one row is open.
                    if (expandedPosition == getAdapterPosition()) {
                        expandedPosition = -1;
                    } else {
                        expandedPosition = getAdapterPosition();
                    }

                    // Refresh all rows.
                    NewsDealsAdapter.this.notifyDataSetChanged();

                    break;
            }
        }

    }


    public class LoginPromptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView message;


        public LoginPromptViewHolder(View itemView) {
            super(itemView);

            message = itemView.findViewById(R.id.message);
            itemView.findViewById(R.id.action_btn).setOnClickListener(this);

            message.setText(guestMessage);

        }


        @Override
        public void onClick(View v) {
            // The callback is cast to HomeFragment to start the login screen; a null callback
            // makes the button do nothing.
            if (callback != null) {
                ((HomeFragment) callback).startActivity(
                    new Intent(((HomeFragment) callback).getActivity(), LoginActivity.class));
            }
        }

    }

}
