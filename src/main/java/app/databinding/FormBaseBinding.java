/*
 * Base for form layouts. It stores an included app bar binding, three text input layouts, a
 * progress frame, a root constraint layout and an update button, all public and final and set once
 * from a subclass's constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final AppBarBaseBinding appBarLayout;
    public final TextInputLayout currentPasswordLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final AppFrameLayout progressFrame;
    public final ConstraintLayout rootLayout;
    public final AppMaterialButton updateButton;

    /**
     * Parameter names differ from the fields: currentPassword goes to currentPasswordLayout,
     * confirmNewPassword to confirmPasswordLayout, progressBar to progressFrame and update to
     * updateButton. The order of arguments decides which view lands in which field.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding appBarLayout, TextInputLayout currentPassword, TextInputLayout newPassword, TextInputLayout confirmNewPassword, AppFrameLayout progressBar, ConstraintLayout rootLayout, AppMaterialButton update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.currentPasswordLayout = currentPassword;
        this.newPasswordLayout = newPassword;
        this.confirmPasswordLayout = confirmNewPassword;
        this.progressFrame = progressBar;
        this.rootLayout = rootLayout;
        this.updateButton = update;
    }
}
