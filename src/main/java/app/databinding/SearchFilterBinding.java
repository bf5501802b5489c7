/*
 * Declares typed access to a search and filter screen: a search field and its layout, a chips
 * list, an items list, a nested scroll view, an apply button, a progress overlay, a title, and
 * three nested bindings for a header and two panels. The constructor takes fifteen views and
 * bindings by position and stores thirteen. filterText and chipText are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public abstract class SearchFilterBinding extends ViewDataBinding {
    @NonNull
    public final AppMaterialButton applyButton;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final FrameLayout filterLayout;

    /**
     * leftPanel and rightPanel share the type MessageItemBinding, so only argument position tells
     * them apart.
     */
    @NonNull
    public final MessageItemBinding leftPanel;

    @NonNull
    public final MessageItemBinding rightPanel;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppFrameLayout progressBar;

    @NonNull
    public final TextInputLayout searchLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final RecyclerView chipsList;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as MainAppBarBaseBinding rather than the AppBarBaseBinding used by the other screens.
     */
    @NonNull
    public final MainAppBarBaseBinding headerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Many arguments share a type (three TextViews, two RecyclerViews, two MessageItemBindings),
     * so a swapped argument compiles without error and wires the wrong view.
     */
    public SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppMaterialButton applyButton, TextInputEditText searchInput, FrameLayout filterLayout,
        MessageItemBinding leftPanel, MessageItemBinding rightPanel, LinearLayout container,
        AppFrameLayout progressBar, TextInputLayout searchLayout, RecyclerView itemsList,
        RecyclerView chipsList, NestedScrollView scrollView, MainAppBarBaseBinding headerLayout,
        TextView filterText, TextView chipText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.searchInput = searchInput;
        this.filterLayout = filterLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.container = container;
        this.progressBar = progressBar;
        this.searchLayout = searchLayout;
        this.itemsList = itemsList;
        this.chipsList = chipsList;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
    }
}
