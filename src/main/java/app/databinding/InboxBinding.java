/*
 * Binds the inbox list screen, which includes an app bar layout as a nested binding. The static
 * tables tell mapBindings where the include sits and which IDs fill which slots. The private
 * constructor hands the resolved views to NestedListBinding and registers the app bar as a
 * contained binding. The dirty-flag methods, the lifecycle owner and each binding pass are
 * forwarded to the app bar as well, so the two bindings behave as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class InboxBinding extends NestedListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all: layout_app_bar is included inside the view at slot 1, and
        // its binding lands in slot 2, which the constructor casts to AppBarBaseBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_app_bar"},
            new int[] {2},
            new int[] {com.cardeeo.chickensaladchick.R.layout.layout_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.inbox_nomessages_text, 3);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.inbox_recyclerview, 4);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.inbox_progress_bar, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public InboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves dirty bit 0 for the app bar, which is why
        // invalidateAll uses 0x2 for the whole binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.obvefen.chickensaladchick.design.AppFrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (AppBarBaseBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Registering containment routes a rebind requested by the app bar through this binding.
        setContainedBinding(this.appBar);

        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(appBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
