/*
 * Binds the wallet screen, which nests three included layouts as bindings inside a
 * SearchFilterBinding. The static tables describe 17 slots: two includes inside the RelativeLayout
 * in slot 1, one include inside the frame layout in slot 2, and eleven views found by ID. The
 * private constructor passes fifteen resolved entries to SearchFilterBinding and registers the
 * inherited headerLayout, leftPanel and rightPanel as contained bindings. It keeps the frame and
 * root layouts itself. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding and then the three nested ones.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class WalletBinding extends SearchFilterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 hosts layout_main_appbar, bound into slot 3, and
        // layout_sign_up_login, bound into slot 5. The view in slot 2 hosts a second
        // layout_sign_up_login in slot 4, so the same layout is included twice with separate
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_main_appbar", "layout_sign_up_login"},
            new int[] {3, 5},
            new int[] {com.cardeeo.chickensaladchick.R.layout.layout_main_appbar, com.cardeeo.chickensaladchick.R.layout.layout_sign_up_login});
        sIncludes.setIncludes(2, 
            new String[] {"layout_sign_up_login"},
            new int[] {4},
            new int[] {com.cardeeo.chickensaladchick.R.layout.layout_sign_up_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.scrollView, 6);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.ll_promocode, 7);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.promo, 8);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.et_promo, 9);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.bt_enter, 10);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.tv_in_your_wallet, 11);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.rv_wallet, 12);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.tv_browse_n_purchase, 13);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.user_point_status, 14);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.rv_purchase, 15);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.progress_bar, 16);
    }
    // views
    @Nullable
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public WalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three nested bindings and keeps dirty bits 0 to 2
        // for them, which is why the whole-binding bit in invalidateAll is 0x8.
        super(bindingComponent, root, 3
            , (com.obvefen.chickensaladchick.design.AppMaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (MessageItemBinding) bindings[5]
            , (MessageItemBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.obvefen.chickensaladchick.design.AppFrameLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (MainAppBarBaseBinding) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.filterLayout.setTag(null);
        // Containment must be registered before invalidateAll below, so that the nested bindings'
        // own rebind requests go through this binding rather than being scheduled separately.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);

        // Slot 0 is the outermost view; the RelativeLayout in slot 1 sits inside it and hosts two
        // of the includes.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.headerLayout);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each nested binding keeps its own dirty flags, so all three are invalidated along with
        // this one.
        headerLayout.invalidateAll();
        rightPanel.invalidateAll();
        leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any nested binding with pending work makes the whole screen pending, even when this
        // binding's own flag is clear.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        if (leftPanel.hasPendingBindings()) {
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
        // The nested bindings get the same lifecycle owner, so they observe for the same lifetime
        // as this binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
        leftPanel.setLifecycleOwner(lifecycleOwner);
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
        // This binding's flag is cleared first, then each nested binding runs its own pending work
        // in turn.
        executeBindingsOn(headerLayout);
        executeBindingsOn(rightPanel);
        executeBindingsOn(leftPanel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
