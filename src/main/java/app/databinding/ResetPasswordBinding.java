/*
 * Exposes the reset-password screen: an email input, a continue button, instruction and success
 * texts, an image view, the root RelativeLayout and an included app bar binding. The constructor
 * stores each of its seven arguments directly, so the argument order decides which view lands in
 * which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBaseBinding appBar;

    @NonNull
    public final AppMaterialButton continueButton;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView instructionText;

    /**
     * Holds the root layout itself; the subclass passes slot 0 here.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView successText;

    public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarBaseBinding appBar, AppMaterialButton continueButton, TextInputLayout emailInput,
        ImageView imageView, TextView instructionText, RelativeLayout root, TextView successText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.continueButton = continueButton;
        this.emailInput = emailInput;
        this.imageView = imageView;
        this.instructionText = instructionText;
        this.root = root;
        this.successText = successText;
    }
}
