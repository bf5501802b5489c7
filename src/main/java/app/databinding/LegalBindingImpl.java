/*
 * Binds the legal screen, whose layout includes layout_app_bar. mapBindings builds the included
 * app bar's own binding into slot 1 and the three link views into slots 2 to 4. Every rebinding
 * call is forwarded to that nested binding, so invalidateAll, executeBindings, hasPendingBindings
 * and setLifecycleOwner each act on both this binding and the app bar. No variables or observed
 * fields exist, so the work here is only dirty-flag bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;

public class LegalBindingImpl extends LegalBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the view at slot 0, the root, and its binding is stored in slot
        // 1, within the binding count of 5 given to IncludedLayouts.
        sIncludes.setIncludes(0, new String[] {"layout_app_bar"}, new int[] {1}, new int[] {R.layout.layout_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legal_termsofuse, 2);
        sViewsWithIds.put(R.id.legal_privacypolicy, 3);
        sViewsWithIds.put(R.id.legal_licences, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public LegalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LegalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                     (TextView) bindings[4],(TextView) bindings[3],(TextView) bindings[2],(AppBarBaseBinding) bindings[1]
);
        // the included app bar refers back to this binding as its container
        if (this.appBar != null) {
            setContainedBinding(this.appBar);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock, so pending work in the
        // included app bar alone also makes the result true.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2; any non-zero value makes hasPendingBindings return true until
            // executeBindings resets it.
            mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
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
