/*
 * Binds a store card layout whose root is a CardView. mapBindings fills a 6-slot array from
 * sViewsWithIds, and the private constructor casts each slot to its widget type and passes them to
 * StoreCardBinding in parameter order. Beyond marking pending work and scheduling a rebind, the
 * binding does nothing after construction, because it has no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.cardeeo.chickensaladchick.R;

public class StoreCardBindingImpl extends StoreCardBinding  {

    /**
     * Example: R.id.tv_distance maps to slot 4, which the constructor casts to TextView and passes
     * as tvDistance.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_star, 1);
        sViewsWithIds.put(R.id.ll_store, 2);
        sViewsWithIds.put(R.id.tv_store_name, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    public long mDirtyFlags = -1L;

    public StoreCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
    bindings) {
        super(bindingComponent, root, 0,
                     (CardView) bindings[0],(ImageView) bindings[5],(ImageView) bindings[1],(LinearLayout) bindings[2],(TextView) bindings[4],(TextView) bindings[3]
);
        // cardView is slot 0, the root. Clearing its tag and then tagging the root with this
        // binding lets the binding be found from the view later.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
