/*
 * Binds the message row layout. mapBindings fills a 3-slot array using sViewsWithIds, and the
 * private constructor casts the root RelativeLayout, the message TextView and the action button
 * into the MessageItemBinding fields. With no variables or observed fields, the remaining methods
 * only set and clear mDirtyFlags around requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvefen.chickensaladchick.design.AppMaterialButton;

/**
 * Message row binding; the app's R is named by its full package name.
 */
public class MessageItemBindingImpl extends MessageItemBinding  {

    /**
     * Slot 0 is the root; R.id.message goes to slot 1 and R.id.action_btn to slot 2, matching the
     * casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.message, 1);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.action_btn, 2);
    }
    public long mDirtyFlags = -1L;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                     (AppMaterialButton) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[0]
);
        // emptyLayout holds slot 0, the root, so this clears the root's plain tag before the
        // binding is stored under R.id.dataBinding.
        this.emptyLayout.setTag(null);
        root.setTag(com.cardeeo.chickensaladchick.R.id.dataBinding, this);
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
