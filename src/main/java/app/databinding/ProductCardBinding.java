/*
 * Binds a product card layout whose root is a CardView and which has no variables or observed
 * fields. The public constructor maps six slots by the ids below. The private one passes slots 1
 * to 5 to the base constructor, keeps slot 0 as cardView, then tags the root and marks everything
 * dirty. Rebinding only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppFrameLayout;

public class ProductCardBinding extends ProductCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 5. Slot 0, the CardView root, comes from its binding tag rather than
        // an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.afl_browse_n_purchase, 1);
        sViewsWithIds.put(R.id.rl_browse_n_purchase, 2);
        sViewsWithIds.put(R.id.iv_product, 3);
        sViewsWithIds.put(R.id.tv_badge, 4);
        sViewsWithIds.put(R.id.tv_product, 5);
    }

    // views
    public final CardView cardView;
    // status bit map
    public long dirtyFlags = -1;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: frame 1, image 3, relative
        // layout 2, badge 4, title 5.
        super(bindingComponent, root, 0, (AppFrameLayout) bindings[1], (ImageView) bindings[3],
                (RelativeLayout) bindings[2], (TextView) bindings[4],
                (TextView) bindings[5]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the binding can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
