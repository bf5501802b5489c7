/*
 * Builds the login screen binding from a twenty-slot array produced by one mapBindings pass, using
 * only the id table because no includes are declared. Slots 0 and 1 become the private FrameLayout
 * root and inner ConstraintLayout, and slots 2 to 19 go to the parent constructor by position. No
 * variables or observable fields are bound, so the dirty flag only tracks whether invalidateAll
 * has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public class LoginBindingImpl extends LoginBinding {

    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the two container views. Each slot number
        // here must match the index cast in the private constructor.
        sViewsWithIds.put(R.id.google_login, 2);
        sViewsWithIds.put(R.id.facebook_login, 3);
        sViewsWithIds.put(R.id.background_image, 4);
        sViewsWithIds.put(R.id.dummy_btn, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.csc_view, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.sub_parent, 9);
        sViewsWithIds.put(R.id.login_scroll_view, 10);
        sViewsWithIds.put(R.id.or_parent, 11);
        sViewsWithIds.put(R.id.or_view, 12);
        sViewsWithIds.put(R.id.input_parent, 13);
        sViewsWithIds.put(R.id.email, 14);
        sViewsWithIds.put(R.id.password, 15);
        sViewsWithIds.put(R.id.login_forgot_Password, 16);
        sViewsWithIds.put(R.id.dummy_view, 17);
        sViewsWithIds.put(R.id.login_action_btn, 18);
        // The view in slot 19 is cast to AppFrameLayout below, so the layout must use this id on
        // such a view.
        sViewsWithIds.put(R.id.progress_bar, 19);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the two containers plus eighteen id-mapped views in slots 2 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count is 0 because there is nothing to observe. For example, R.id.back
        // is put in slot 6, and bindings[6] is passed first, so it becomes backButton.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (Button) bindings[5]
            , (View) bindings[17]
            , (TextInputLayout) bindings[14]
            , (View) bindings[3]
            , (View) bindings[2]
            , (LinearLayout) bindings[13]
            , (AppMaterialButton) bindings[18]
            , (TextView) bindings[16]
            , (HorizontalScrollView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextInputLayout) bindings[15]
            , (AppFrameLayout) bindings[19]
            , (ConstraintLayout) bindings[9]
            , (TabLayout) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((View)root).setTag(R.id.dataBinding, this);
        // Runs last, so the initial flag of -1 is replaced by the single rebind bit and a first
        // binding pass is requested.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
