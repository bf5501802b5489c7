/*
 * Binds the more-items screen with no variables. mapBindings collects seven views, with the root
 * NestedScrollView in slot 0, and the private constructor hands slots 1 to 6 to
 * MoreItemsBaseBinding. The dirty-flag methods only record whether a pass is pending, and
 * executeBindings does nothing beyond clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MoreItemsBinding extends MoreItemsBaseBinding  {

    /**
     * These slot numbers decide which array entry each view lands in, and the constructor relies
     * on them; for example, tv_version in slot 6 becomes the fourth view argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.more_items_list, 1);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.sign_up_login_layout, 2);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.guest_more_logout, 3);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.user_logout_layout, 4);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.user_more_logout, 5);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.tv_version, 6);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public MoreItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MoreItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views alphabetically, so guest_more_logout from slot 3
        // comes first and the list from slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the marker tag on the root view after mapBindings has found it.
        this.scrollView.setTag(null);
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
        // With a local field count of 0 nothing is observed, so a field change never needs a
        // rebind.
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
