/*
 * Binds store rows into a paging list. The superclass's onCreateViewHolder is tried first, and a
 * null from it means this adapter builds a store card. Each bound store row shows the name, an
 * optional distance and a star when its position equals selectedPosition. Changing the selection
 * redraws the whole list, and a tap hands the item at that row, with its class, to selectListener.
 */
package com.obvefen.chickensaladchick.view.locations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.others.StoreDetails;
import com.obvefen.chickensaladchick.utils.view.PagingAdapter;

import app.databinding.StoreCardBinding;
import app.shared.contracts.LocationSelectListener;
import app.ui.form.BaseViewHolder;
import app.ui.form.ListItem;
import app.ui.helper.DateFormats;

import java.util.ArrayList;

/**
 * List of the stores found by the locations search: name and distance of each store, with the star
 * on the selected (favorite) one; a tapped row goes to the LocationSelectListener.
 */
public class LocationListAdapter extends PagingAdapter {

    public LocationSelectListener selectListener;
    public Context context;
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;

    public LocationListAdapter(ArrayList<ListItem> items, int loadingItemCount, LoadMoreListener loadMoreListener,
                               LocationSelectListener selectListener, Context context) {
        super(items, loadingItemCount, loadMoreListener);
        this.selectListener = selectListener;
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every row clears the star on the old position and draws it on the new one
        // without keeping the previous index.
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Any position outside the item range hides every star; -1 is the value used for that.
        setSelectedPosition(-1);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The superclass binds first. The store branch runs only for a StoreViewHolder, so rows of
        // the superclass's own kinds never reach the cast below.
        super.onBindViewHolder(holder, position);
        if (holder instanceof StoreViewHolder) {
            StoreCardBinding binding = ((StoreViewHolder) holder).binding;
            // Assumes that every row built as a StoreViewHolder holds a StoreDetails item.
            StoreDetails store = (StoreDetails) items.get(position);
            binding.tvStoreName.setText(store.getName());
            if (store.getDistance() != null) {
                binding.tvDistance.setVisibility(View.VISIBLE);
                // For example, a value of 2.5 with unit "mi" prints "2.5 " followed by the string
                // form of what DistanceUnit.fromSymbol returns for "mi".
                binding.tvDistance.setText(String.format("%s %s", String.valueOf(store.getDistance().getValue()),
                        DateFormats.DistanceUnit.fromSymbol(store.getDistance().getUnit())));
            } else {
                binding.tvDistance.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the star's layout space, so a row's contents do not
            // move when the selection changes.
            binding.ivStar.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            // A new listener is made on each bind and captures the position at that moment.
            binding.getRoot().setOnClickListener(new StoreClickListener(this, position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // A null from the superclass means the view type is not one of its own, so a store card is
        // inflated without attaching it, as RecyclerView requires.
        return holder == null ? new StoreViewHolder((StoreCardBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.locations_item_row, parent, false)) : holder;
    }

    public static class StoreViewHolder extends BaseViewHolder {
        public StoreCardBinding binding;

        public StoreViewHolder(StoreCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Passes the tapped store to the adapter's LocationSelectListener.
     */
    public static class StoreClickListener implements View.OnClickListener {
        public final LocationListAdapter adapter;
        public final int position;

        public StoreClickListener(LocationListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The item is looked up at tap time, so the listener receives whatever is at that
            // position then; its runtime class goes along so the receiver can tell what was
            // picked.
            ListItem item = adapter.getItem(position);
            adapter.selectListener.onResult(item, item.getClass());
        }
    }
}
