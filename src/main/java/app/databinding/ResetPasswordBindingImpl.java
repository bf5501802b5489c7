/*
 * Builds the reset-password binding. One mapBindings pass fills a seven-slot array, with the app
 * bar include found under the root and the remaining views found by id. The constructor hands all
 * slots to the parent, registers the app bar as a child binding, and requests a first rebind. Each
 * later invalidation, pending check, execution and lifecycle-owner change is passed on to the app
 * bar after local state is updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public class ResetPasswordBindingImpl extends ResetPasswordBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(7);
        // The include sits directly under slot 0, the root, and is placed in slot 1. The id table
        // then fills slots 2 to 6.
        sIncludes.setIncludes(0, new String[] {"layout_app_bar"}, new int[] {1}, new int[] {R.layout.layout_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instruction, 2);
        sViewsWithIds.put(R.id.email_address, 3);
        sViewsWithIds.put(R.id.continue_btn, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.success_txt, 6);
    }

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 1 matches the one included binding, so invalidateAll uses bit 1
        // << 1 = 2.
        super(bindingComponent, root, 1
            , (AppBarBaseBinding) bindings[1]
            , (AppMaterialButton) bindings[4]
            , (TextInputLayout) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            );
        // Registering the child lets this binding drive the app bar's rebinds and lifecycle.
        setContainedBinding(this.appBar);
        // Clears the root's mapping tag through the parent's root field, which holds slot 0.
        this.root.setTag(null);
        ((View)root).setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        // No expressions exist locally, so executing only clears the flag and runs the app bar.
        executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit, one past the single local field bit.
            this.mDirtyFlags = 2;
        }
        appBar.invalidateAll();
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
