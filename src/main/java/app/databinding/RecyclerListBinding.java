/*
 * Binds a list screen whose nested scroll view root wraps a relative layout. That layout holds an
 * app bar include, a sign-up/login include, a no-activities text, a recycler view and a progress
 * frame. The public constructor maps seven slots, and the private one passes them to the base,
 * keeps slot 1 as rootLayout and links both includes as children. Each lifecycle call fans out
 * from this binding to appBarLayout and then to signUpLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppFrameLayout;

public class RecyclerListBinding extends RecyclerListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside slot 1, the relative layout, and take slots 2 and 3. Ids give
        // slots 4 to 6, leaving slots 0 and 1 to be found by their binding tags.
        sIncludes.setIncludes(1, new String[]{"layout_app_bar", "layout_sign_up_login"}, new int[]{2, 3}, new int[]{R.layout.layout_app_bar, R.layout.layout_sign_up_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_activities_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    // views
    public final RelativeLayout rootLayout;
    // status bit map
    public long dirtyFlags = -1;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(signUpLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (signUpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 equals 1 << 2, the bit just above the two local fields given to super.
            dirtyFlags = 4;
        }
        appBarLayout.invalidateAll();
        signUpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        signUpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the scroll view root, goes in as the base's last argument. Its tag is cleared
        // below along with rootLayout's.
        super(bindingComponent, root, 2, (AppBarBaseBinding) bindings[2], (MessageItemBinding) bindings[3], (TextView) bindings[4],
                (AppFrameLayout) bindings[6], (RecyclerView) bindings[5], (NestedScrollView) bindings[0]);
        if (appBarLayout != null)
            setContainedBinding(appBarLayout);
        if (signUpLayout != null)
            setContainedBinding(signUpLayout);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        // The binding is stored on the root view so it can be found from the view later.
        // invalidateAll then schedules the first rebind once every field is set.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
