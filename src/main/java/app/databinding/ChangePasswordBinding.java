/*
 * Binds a password change form whose root holds an included app bar, three password inputs, an
 * update button and a progress frame. The public constructor maps seven slots, and the private one
 * casts them into FormBaseBinding's fields and links the app bar as a contained binding.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each also act on the
 * app bar, so the parent and the included layout rebind together and share a lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public class ChangePasswordBinding extends FormBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots. The view in slot 0 contains the layout_app_bar include, whose binding goes
        // to slot 1. Slots 2 to 6 come by id, leaving only slot 0 to be found by its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_app_bar"}, new int[]{1},
                new int[]{R.layout.layout_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_password, 2);
        sViewsWithIds.put(R.id.new_password, 3);
        sViewsWithIds.put(R.id.confirm_new_password, 4);
        sViewsWithIds.put(R.id.update, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    // status bit map
    public long dirtyFlags = -1;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the app bar's pending bindings right after this layout's flags are cleared, so the
        // included bar rebinds in the same pass.
        executeBindingsOn(appBarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The lock on this binding is released before asking the app bar, which keeps its own
        // flags.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is 1 << 1, the bit just above the one local field passed to super.
            dirtyFlags = 2;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the current field, lands in currentPasswordLayout, slot 3 in newPasswordLayout and
        // slot 4, the confirm field, in confirmPasswordLayout.
        super(bindingComponent, root, 1, (AppBarBaseBinding) bindings[1], (TextInputLayout) bindings[2], (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[4], (AppFrameLayout) bindings[6], (ConstraintLayout) bindings[0], (AppMaterialButton) bindings[5]);
        if (appBarLayout != null)
            setContainedBinding(appBarLayout);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
