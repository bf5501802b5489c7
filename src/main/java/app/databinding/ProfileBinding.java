/*
 * Binds a profile screen that holds two included layouts, an app bar and a sign-up/login message
 * item, plus the profile form views. The public constructor maps 21 slots. The private one casts
 * slots 2 to 20 into AccountBaseBinding's constructor, keeps slots 0 and 1 as frameLayout and
 * linearLayout, links both includes as contained bindings and marks everything dirty. Rebinding,
 * pending checks, invalidation and lifecycle owner changes each go to this binding first and then
 * to appBar and includedSignUpLogin, in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;
import com.obvefen.chickensaladchick.design.AppTextView;

public class ProfileBinding extends AccountBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the frame, holds the layout_sign_up_login include, bound into slot 3. Slot 1,
        // the linear layout, holds layout_app_bar, bound into slot 2. Slots 4 to 20 come by id, so
        // only slots 0 and 1 are found by their binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"layout_sign_up_login"}, new int[]{3},
                new int[]{R.layout.layout_sign_up_login});
        sIncludes.setIncludes(1, new String[]{"layout_app_bar"}, new int[]{2},
                new int[]{R.layout.layout_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_details_layout, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.profile_first_name, 6);
        sViewsWithIds.put(R.id.profile_last_name, 7);
        sViewsWithIds.put(R.id.profile_gender, 8);
        sViewsWithIds.put(R.id.profile_dob, 9);
        sViewsWithIds.put(R.id.profile_phone_number, 10);
        sViewsWithIds.put(R.id.profile_email, 11);
        sViewsWithIds.put(R.id.profile_change_password, 12);
        sViewsWithIds.put(R.id.profile_country, 13);
        sViewsWithIds.put(R.id.profile_street_address, 14);
        sViewsWithIds.put(R.id.profile_city, 15);
        sViewsWithIds.put(R.id.profile_state, 16);
        sViewsWithIds.put(R.id.profile_zip_code, 17);
        sViewsWithIds.put(R.id.profile_csc_store, 18);
        sViewsWithIds.put(R.id.profile_save_btn, 19);
        sViewsWithIds.put(R.id.profile_progress_bar, 20);
    }

    // views
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    // status bit map
    public long dirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included bindings run after this layout's flags are cleared, app bar first, so one
        // pass refreshes all three.
        executeBindingsOn(appBar);
        executeBindingsOn(includedSignUpLogin);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first binding with work pending. The includes are asked only after the
        // lock on this binding is released.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (includedSignUpLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is 1 << 2, the bit just above the two local fields passed to super.
            dirtyFlags = 4;
        }
        appBar.invalidateAll();
        includedSignUpLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        includedSignUpLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in numeric order, so
        // each cast must match its parameter. Slot 3, the sign-up/login include, is the last
        // argument.
        super(bindingComponent, root, 2, (AppBarBaseBinding) bindings[2], (Guideline) bindings[5],
                (AppTextView) bindings[12], (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[13], (TextInputLayout) bindings[18],
                (ConstraintLayout) bindings[4], (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[11], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[8], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[10], (AppFrameLayout) bindings[20],
                (AppMaterialButton) bindings[19], (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[14], (TextInputLayout) bindings[17],
                (MessageItemBinding) bindings[3]);
        if (appBar != null)
            setContainedBinding(appBar);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Links the sign-up/login binding as a child so its rebind requests are passed up to this
        // binding.
        if (includedSignUpLogin != null)
            setContainedBinding(includedSignUpLogin);
        root.setTag(R.id.dataBinding, this);
        // Called last because it reaches both includes, which must already be assigned, and it
        // schedules the first rebind.
        invalidateAll();
    }
}
