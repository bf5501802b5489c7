/*
 * Holds typed views for a scrolling list screen: a title, a recycler view, its AppFrameLayout
 * container, a nested scroll view and an included app bar binding. The constructor copies all five
 * arguments into final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvefen.chickensaladchick.design.AppFrameLayout;

public abstract class NestedListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppFrameLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppBarBaseBinding appBar;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Arguments are positional, and a subclass must pass them in this order.
     */
    public NestedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, AppFrameLayout listContainer, RecyclerView recyclerView,
        AppBarBaseBinding appBar, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.scrollView = scrollView;
    }
}
