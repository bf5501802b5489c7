/*
 * Binds the order type screen, which includes two layouts as nested bindings. The static tables
 * place both includes inside the root view and assign slots for the buttons, layouts and progress
 * view. The private constructor hands the eight resolved entries to OrderTypeBaseBinding and
 * registers both nested bindings as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on both nested ones, so
 * both must be non-null after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class OrderTypeBinding extends OrderTypeBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside slot 0, the root: layout_main_appbar fills slot 1 and
        // layout_sign_up_login fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_main_appbar", "layout_sign_up_login"},
            new int[] {1, 2},
            new int[] {com.cardeeo.chickensaladchick.R.layout.layout_main_appbar, com.cardeeo.chickensaladchick.R.layout.layout_sign_up_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.order_takeout_layout, 3);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.takeoutdelivery_btn, 4);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.order_catering_layout, 5);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.catering_btn, 6);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.progress_bar, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public OrderTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves dirty bits 0 and 1 for the two nested bindings, so the
        // whole-binding bit is 0x4.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (MessageItemBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (MainAppBarBaseBinding) bindings[1]
            , (com.obvefen.chickensaladchick.design.AppFrameLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Containment is set before invalidateAll so that the nested bindings' own rebind requests
        // go through this binding. The field named includedMainAppBar holds slot 2, the
        // layout_sign_up_login include.
        setContainedBinding(this.includedMainAppBar);

        setContainedBinding(this.mainAppBarBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mainAppBarBinding.invalidateAll();
        includedMainAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if this binding or either nested one still has dirty flags.
        if (mainAppBarBinding.hasPendingBindings()) {
            return true;
        }
        if (includedMainAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainAppBarBinding.setLifecycleOwner(lifecycleOwner);
        includedMainAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested bindings run after this binding's flag is cleared, in the same order that
        // invalidateAll touches them.
        executeBindingsOn(mainAppBarBinding);
        executeBindingsOn(includedMainAppBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
