/*
 * Recycler adapter base for paged lists; one list holds the real rows followed by loadingItemCount
 * placeholder rows. Binding the row two places before the placeholders asks the listener for the
 * next page, and the results go to addItems, which places them ahead of the placeholders and drops
 * the placeholders once the end is reached. loading blocks repeat requests while a page is
 * pending, and loadingShown records whether the tail holds placeholders. Subclasses create and
 * bind their own row types; this class builds only placeholder rows.
 */
package com.obvefen.chickensaladchick.utils.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;

import app.shared.contracts.Action2;
import app.ui.form.BaseViewHolder;
import app.ui.form.ListItem;
import app.ui.form.ProgressViewHolder;

import java.util.ArrayList;

public abstract class PagingAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder> implements LifecycleObserver {

    /**
     * Read once at class load from the system display metrics and used to turn dp sizes into
     * pixels.
     */
    public static final float displayDensity;

    static {
        displayDensity = Resources.getSystem().getDisplayMetrics().density;
    }

    public ArrayList<ListItem> items;
    public LoadMoreListener listener;
    /**
     * Once true, binding makes no further load-more requests.
     */
    public boolean endReached;
    public int loadingItemCount;
    public Action2 loader;
    /**
     * When true, getDataCount treats the last loadingItemCount entries as placeholders.
     */
    public boolean loadingShown;
    public boolean loading = false;
    /**
     * Pixel sizes for placeholder rows; -1 keeps the layout's own size.
     */
    public float progressWidth = -1, progressHeight = -1;
    public Rect itemMargins = new Rect();
    /**
     * Placeholder layout; null selects adapter_progress_item.
     */
    public Integer progressLayoutRes;
    public Handler mainHandler;

    public Runnable finishLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With no placeholders shown it returns early and leaves loading unchanged.
                if (!loadingShown) {
                    return;
                }

                ensureItemList();
                int oldCount = items.size();

                // Removes at most loadingItemCount entries, each only while the tail is a
                // ProgressItem, so a real row at the end is never removed.
                for (int i = 0; i < loadingItemCount; i++) {
                    if (items.size() > 0 && items.get(items.size() - 1) instanceof ProgressItem) {
                        items.remove(items.size() - 1);
                    }
                }
                loadingShown = false;

                // notifyDataSetChanged runs only when something was removed.
                if (oldCount != items.size()) {
                    notifyDataSetChanged();
                }

                loading = false;
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Placeholder row; type -10 is the value that onCreateViewHolder and subclasses test for.
     */
    public static class ProgressItem implements ListItem {
        @Override
        public int getItemType() {
            return -10;
        }

        @Override
        public ProgressItem get() {
            return this;
        }
    }

    private PagingAdapter() {}

    public PagingAdapter(ArrayList<ListItem> items, int loadingItemCount, LoadMoreListener listener) {
        this.items = items;
        this.listener = listener;
        this.loadingItemCount = loadingItemCount;

        // A null list is replaced by an empty one, so a new adapter starts with only placeholders
        // and with loading true, which blocks load-more until setItems or addItems runs.
        ensureItemList();
        int oldCount = this.items.size();
        addLoadingPlaceholders();

        this.loading = true;

        mainHandler = new Handler(Looper.getMainLooper());
    }


    public final void ensureItemList() {
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends ListItem> void setItems(ArrayList<T> items, boolean endReached) {
        // The given list object itself becomes the backing list, so placeholders are appended to
        // the caller's list.
        this.items = (ArrayList<ListItem>) (ArrayList) items;
        this.endReached = endReached;

        ensureItemList();

        if (!endReached) {
            addLoadingPlaceholders();
        } else {
            loadingShown = false;
        }

        notifyDataSetChanged();
        loading = false;
    }

    /**
     * Example: with [a, b, P, P] and a new page [c] that is not the last, the result is [a, b, c,
     * P, P]; if it is the last page, the result is [a, b, c] with loadingShown false.
     */
    public <T extends ListItem> void addItems(ArrayList<T> items, boolean endReached) {
        this.endReached = endReached;

        if (items == null) {
            items = new ArrayList<>();
        }

        ensureItemList();
        ArrayList<ListItem> removedItems = new ArrayList<>();
        int oldCount = this.items.size();

        // Walks back from the end, collecting the unbroken run of trailing placeholders and
        // stopping at the first real row.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            if (!(this.items.get(i) instanceof ProgressItem)) {
                break;
            }

            removedItems.add(this.items.get(i));
        }

        // ProgressItem keeps Object equality, so only those same instances are removed.
        this.items.removeAll(removedItems);
        loadingShown = false;

        this.items.addAll(items);

        if (!endReached) {
            this.items.addAll(removedItems);
            // Placeholders that postFinishLoading already removed are added anew.
            if (removedItems.isEmpty()) {
                addLoadingPlaceholders();
            }

            loadingShown = true;
        }

        notifyDataSetChanged();
        loading = false;
    }

    /**
     * Appends without notifying; the caller is responsible for the notify.
     */
    public final void addLoadingPlaceholders() {
        for (int i = 0; i < loadingItemCount; i++) {
            items.add(new ProgressItem());
        }
        loadingShown = true;
    }

    /**
     * If no loader is set, for example after onStop or onDestroy cleared it, this does nothing.
     */
    public void loadMore() {
        if (loader == null) {
            return;
        }
        loading = true;
        loader.run();
    }

    public int getDataCount() {
        if (items == null) {
            return 0;
        }

        if (loadingShown) {
            // Clamped at zero. Example: 23 entries with 3 placeholders gives 20.
            return Math.max(0, items.size() - loadingItemCount);
        }

        return items.size();
    }

    public ListItem getItem(int position) {
        // A negative or out-of-range position returns null instead of throwing.
        if (items == null || position < 0 || position > items.size() - 1) {
            return null;
        }

        return items.get(position);
    }

    public void postFinishLoading() {
        // May be called from any thread; the list change and the notify run on the main looper.
        mainHandler.post(finishLoadingRunnable);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Fires on the row two places before the first placeholder: with 20 rows and 3
        // placeholders the size is 23, so that is position 18. It is skipped once endReached is
        // true, while loading, or when there is no listener.
        if (position == items.size() - loadingItemCount - 2 && listener != null && !endReached && !loading) {
            listener.onLoadMore(items.get(position), this.getClass());
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only placeholders are built here; every other type returns null for subclasses to
        // replace.
        if (viewType == -10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(progressLayoutRes == null ? R.layout.adapter_progress_item : progressLayoutRes, parent, false);
            // Custom size and margins apply only when at least one dimension was set through
            // setProgressSize.
            if (progressWidth > 0 || progressHeight > 0) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                if (progressWidth > 0) {
                    p.width = (int) progressWidth;
                }

                if (progressHeight > 0) {
                    p.height = (int) progressHeight;
                }

                p.setMargins(itemMargins.left, itemMargins.top, itemMargins.right, itemMargins.bottom);
                view.setLayoutParams(p);
            }
            return new ProgressViewHolder(view);
        }

        return null;
    }

    public void setProgressSize(int width, int height) {
        // dp to pixels: 48 at density 2.0 gives 96.
        progressWidth = width * displayDensity;
        progressHeight = height * displayDensity;
    }

    public void setItemMargins(int left, int top, int right, int bottom) {
        itemMargins.set((int)(left * displayDensity), (int)(top * displayDensity), (int)(right * displayDensity), (int)(bottom * displayDensity));
    }

    // =============================================================================================
    // LoadMoreListener
    // =============================================================================================

    public interface LoadMoreListener {
        void onLoadMore(ListItem item, Class adapterClass);
    }

    // =============================================================================================
    // Lifecycle handling
    // =============================================================================================

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cleanUpOnDestroy() {
        // Clearing loader makes loadMore a no-op; it must be assigned again before loading can
        // resume.
        loader = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void cleanUpOnStop() {
        loader = null;
    }

}
