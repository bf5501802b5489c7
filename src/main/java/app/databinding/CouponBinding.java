/*
 * Binds the coupon card layout with no variables or observed data. The public constructor lets
 * ViewDataBinding.mapBindings collect five views into an array, and the private constructor casts
 * them into the base class arguments. After that, the dirty-flag methods only track whether a
 * rebind is pending. executeBindings has no expressions to evaluate, so a binding pass just clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CouponBinding extends CouponBaseBinding  {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is the root CardView, which is
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.iv_product, 1);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.tv_coupon_name, 2);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.bt_redeem, 3);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.tv_expire_time, 4);
    }

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slots follow the map above. The button in slot 3 is the first argument because the base
     * constructor takes its views in alphabetical order: btRedeem, ivProduct, tvCouponName,
     * tvExpireTime.
     */
    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the marker tag that mapBindings used to find the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
