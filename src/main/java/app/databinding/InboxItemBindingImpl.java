/*
 * Creates the binding for an inbox row whose root is a CardView. mapBindings fills a six-slot
 * array using only the id table, and the constructor passes slots 1 to 5 to the parent and keeps
 * slot 0 as the root. There are no includes, variables or observed fields, so executeBindings only
 * clears the dirty flag, and hasPendingBindings reports whether invalidateAll has run since then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cardeeo.chickensaladchick.R;

public class InboxItemBindingImpl extends InboxItemBinding {

    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final CardView mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5, because slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.inbox_layout, 1);
        sViewsWithIds.put(R.id.inbox_item_badge, 2);
        sViewsWithIds.put(R.id.inbox_item_title, 3);
        sViewsWithIds.put(R.id.inbox_item_date, 4);
        sViewsWithIds.put(R.id.inbox_item_description, 5);
    }

    public InboxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // null means there are no included layouts. The count of 6 covers the root plus five
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private InboxItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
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
            // With a local field count of 0, the full-rebind bit is 1 << 0 = 1.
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
