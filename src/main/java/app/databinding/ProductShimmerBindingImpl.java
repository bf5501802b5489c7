/*
 * Creates the shimmer placeholder binding. mapBindings fills a six-slot array from the id table,
 * and the constructor passes the slots by position to the parent, whose only kept view is the root
 * shimmer layout in slot 0. Nothing is bound, so executeBindings just clears the dirty flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppShimmerLayout;

public class ProductShimmerBindingImpl extends ProductShimmerBinding {

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, so ids occupy slots 1 to 5.
        sViewsWithIds.put(R.id.afl_browse_n_purchase, 1);
        sViewsWithIds.put(R.id.rl_browse_n_purchase, 2);
        sViewsWithIds.put(R.id.iv_product, 3);
        sViewsWithIds.put(R.id.tv_badge, 4);
        sViewsWithIds.put(R.id.tv_product, 5);
    }

    public ProductShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProductShimmerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count is 0. The AppShimmerLayout in slot 0 is the root itself, so no
        // separate root field exists here.
        super(bindingComponent, root, 0
            , (AppFrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (AppShimmerLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Because the root is the shimmer layout, its mapping tag is cleared through the parent's
        // field.
        this.shimmerLayout.setTag(null);
        ((View)root).setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 = 1 << 0, the full-rebind bit for zero local fields.
            this.mDirtyFlags = 1;
        }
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
}
