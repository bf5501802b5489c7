/*
 * Connects the locations layout to its abstract binding. One mapBindings pass fills a
 * thirteen-slot array, and the constructor casts each slot into the parent's fields and registers
 * three included layouts as child bindings. Each later call visits the children in the same order
 * (app bar, location row, error layout), so invalidation, pending checks, execution and lifecycle
 * owners stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public class LocationsBindingImpl extends LocationsBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    private long mDirtyFlags = -1L;

    static {
        // Slots 0 and 1 are the two RelativeLayouts, and slot 2 is the FrameLayout holding the
        // error include. Slots 3 to 5 are includes, and 6 to 12 come from the id table.
        sIncludes = new IncludedLayouts(13);
        // The RelativeLayout in slot 1 holds both the app bar (slot 3) and the location row (slot
        // 4). The three arrays pair names, slots and layout resources by position.
        sIncludes.setIncludes(1, new String[] {"layout_app_bar", "locations_item_row"}, new int[] {3, 4}, new int[] {R.layout.layout_app_bar, R.layout.locations_item_row});
        // The error layout sits inside slot 2, which the parent exposes as zipCodeLayout.
        sIncludes.setIncludes(2, new String[] {"map_error_layout"}, new int[] {5}, new int[] {R.layout.map_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_zip_code, 6);
        sViewsWithIds.put(R.id.zip_code, 7);
        sViewsWithIds.put(R.id.bt_apply, 8);
        sViewsWithIds.put(R.id.tv_favorite, 9);
        sViewsWithIds.put(R.id.tv_nearby, 10);
        sViewsWithIds.put(R.id.rv_locations, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }

    public LocationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LocationsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 3 matches the three included bindings.
        super(bindingComponent, root, 3
            , (AppMaterialButton) bindings[8]
            , (StoreCardBinding) bindings[4]
            , (FrameLayout) bindings[2]
            , (PinMessageBinding) bindings[5]
            , (AppBarBaseBinding) bindings[3]
            , (LinearLayout) bindings[6]
            , (AppFrameLayout) bindings[12]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextInputLayout) bindings[7]
            );
        setContainedBinding(this.locationsItemRow);
        // zipCodeLayout came from slot 2, the include's container, so its mapping tag is cleared
        // like those of the root layouts.
        this.zipCodeLayout.setTag(null);
        setContainedBinding(this.mapErrorLayout);
        setContainedBinding(this.appBar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((View)root).setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so executing it amounts to running the three
        // children.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.locationsItemRow);
        executeBindingsOn(this.mapErrorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole screen.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (locationsItemRow.hasPendingBindings()) {
            return true;
        }
        if (mapErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is 1 << 3, the bit just past the three local field bits.
            this.mDirtyFlags = 8;
        }
        // Each child is invalidated too, so a full rebind refreshes the included layouts as well.
        appBar.invalidateAll();
        locationsItemRow.invalidateAll();
        mapErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.locationsItemRow.setLifecycleOwner(lifecycleOwner);
        this.mapErrorLayout.setLifecycleOwner(lifecycleOwner);
    }
}
