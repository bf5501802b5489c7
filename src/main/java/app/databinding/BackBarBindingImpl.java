/*
 * Binds the back-bar layout, which has no variables: it looks up the root LinearLayout, a back
 * ImageView and a title TextView once in the constructor and hands them to the base class.
 * sViewsWithIds gives mapBindings the slot for each id, and the private constructor casts the
 * filled array. After that, invalidateAll, hasPendingBindings and executeBindings only set and
 * clear mDirtyFlags, so no view is changed after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cardeeo.chickensaladchick.R;

public class BackBarBindingImpl extends MainAppBarBaseBinding  {

    /**
     * Maps each resource id to its slot in the mapBindings array. Slot 0 is the root, so R.id.back
     * lands in slot 1 and R.id.title in slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll call overwrites it with 0x1
     * before the object is returned.
     */
    public long mDirtyFlags = -1L;

    public BackBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root plus the two mapped ids; a null includes argument means there are
        // no nested layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BackBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]
            );
        this.linearLayout.setTag(null);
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
            // Bit 0x1 is the only flag; hasPendingBindings() then reports pending work until
            // executeBindings() clears it.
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
