/*
 * Builds the concrete binding for the inbox details layout. One walk of the inflated tree fills a
 * nine-slot array from two static tables, and those slots are passed to the abstract parent. The
 * included app bar is registered as a child binding, so invalidation, pending checks, execution
 * and lifecycle-owner changes are each forwarded to it after this binding's own state is handled.
 * No variables or observable fields are bound, and the dirty flag only records that a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppFrameLayout;

public class InboxDetailsBindingImpl extends InboxDetailsBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * -1 sets every bit until the constructor's invalidateAll call narrows it to the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine slots, 0 to 8. The include lives inside slot 1, the LinearLayout, and mapBindings
        // stores its binding in slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"layout_app_bar"}, new int[] {2}, new int[] {R.layout.layout_app_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id land in fixed slots 3 to 8. The constructor casts each slot
        // by index, so an id must stay on a view of the cast type.
        sViewsWithIds.put(R.id.inbox_details_card, 3);
        sViewsWithIds.put(R.id.inbox_details_date, 4);
        sViewsWithIds.put(R.id.inbox_details_title, 5);
        sViewsWithIds.put(R.id.inbox_details_description, 6);
        sViewsWithIds.put(R.id.inbox_details_delete_message, 7);
        sViewsWithIds.put(R.id.inbox_details_progress_bar, 8);
    }

    public InboxDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InboxDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 1 matches the one included binding. For example,
        // R.id.inbox_details_title is mapped to slot 5 and becomes titleText.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (AppFrameLayout) bindings[8]
            , (TextView) bindings[5]
            , (AppBarBaseBinding) bindings[2]
            );
        // Registering the include lets this binding drive the app bar's rebinds and lifecycle.
        setContainedBinding(this.appBar);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((View)root).setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 << 1: one bit past the single local field bit, and reserved for a full
            // rebind.
            this.mDirtyFlags = 2;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
