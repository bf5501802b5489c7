/*
 * Binds the sign-up form with no variables or observed data. mapBindings resolves 22 slots, with
 * the root FrameLayout in slot 0 and the views listed in the ID map in slots 1 to 21. The private
 * constructor passes all of them to SignUpFormBaseBinding, which keeps the form fields. After that
 * the class only tracks a single dirty bit: invalidateAll sets it and schedules a pass,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SignUpBinding extends SignUpFormBaseBinding  {

    /**
     * Each entry ties a view ID to its array slot; the slot numbers, not the order of the base
     * constructor's parameters, decide which entry a view lands in.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.background_image, 1);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.scroll_view, 2);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.back, 3);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.header_txt, 4);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.guideline, 5);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.email, 6);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.password, 7);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.password_instruction, 8);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.re_enter_password, 9);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.first_name, 10);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.last_name, 11);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.gender, 12);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.dob, 13);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.phone_number, 14);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.country, 15);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.street_address, 16);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.city, 17);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.state, 18);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.zip_code, 19);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.csc_store, 20);
        sViewsWithIds.put(com.cardeeo.chickensaladchick.R.id.sign_up, 21);
    }

    public SignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 must be one more than the highest slot, 21, or mapBindings would have no
        // room for the sign-up button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists its parameters alphabetically, so the slots are passed out of
        // order: back from slot 3 comes first, then the background image from slot 1, then city
        // from slot 17. Swapping two arguments of the same type would still compile but bind the
        // wrong TextInputLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (com.obvefen.chickensaladchick.design.AppMaterialButton) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            );
        // The base constructor set rootLayout from slot 0, so its marker tag can only be cleared
        // after super returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once every field and the root tag are in place, so the first
        // scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
