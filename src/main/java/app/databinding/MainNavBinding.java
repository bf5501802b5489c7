/*
 * Binds the main screen and its bottom navigation, with no variables or observed data. mapBindings
 * fills four slots: slot 0 is the root ConstraintLayout, and the rest are the background image,
 * fragment container and bottom navigation view. The private constructor passes these to
 * BottomNavBinding in the order that constructor expects. The remaining methods only set, test and
 * clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MainNavBinding extends BottomNavBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.background_image, 1);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.fragmentContainer, 2);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.bottom_navigation, 3);
    }

    public MainNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * The arguments do not follow the slot numbers: the navigation view in slot 3 comes before the
     * fragment container in slot 2.
     */
    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding marker tag on the inherited rootLayout view, which is only reachable
        // after super returns.
        this.rootLayout.setTag(null);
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
