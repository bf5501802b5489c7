/*
 * Binds the pin message layout. sViewsWithIds places the pin icon in slot 1 and the message in
 * slot 2 of a 3-slot array built by mapBindings. The private constructor casts them, with the root
 * in slot 0, into PinMessageBinding. The dirty-flag methods keep only a pending-or-not state,
 * since nothing is bound from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cardeeo.chickensaladchick.R;

public class PinMessageBindingImpl extends PinMessageBinding  {

    /**
     * The same id can sit in different slots in different bindings: R.id.message is slot 2 here
     * but slot 1 in the message row binding. Each table must therefore match its own constructor's
     * casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pin, 1);
        sViewsWithIds.put(R.id.message, 2);
    }
    public long mDirtyFlags = -1L;

    public PinMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PinMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                      (ImageView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[0]);
        this.emptyLayout.setTag(null);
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
