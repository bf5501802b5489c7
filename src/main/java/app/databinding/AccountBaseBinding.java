package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;
import com.obvefen.chickensaladchick.design.AppTextView;

/**
 * Exposes the account form: an app bar, a header, twelve input layouts, a login include, a
 * progress bar and a submit button.
 */
public abstract class AccountBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBaseBinding appBar;

  @NonNull
  public final AppTextView headerText;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout10;

  @NonNull
  public final TextInputLayout inputLayout11;

  @NonNull
  public final TextInputLayout inputLayout12;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final TextInputLayout inputLayout8;

  @NonNull
  public final TextInputLayout inputLayout9;

  public final MessageItemBinding layoutLogin;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppFrameLayout signupProgressBar;

  @NonNull
  public final AppMaterialButton submitButton;

  /**
   * The parameter order is not alphabetical: rootLayout comes between inputLayout3 and
   * inputLayout4, and inputLayout10 to 12 come after submitButton. Subclasses must pass arguments
   * in exactly this order.
   */
  public AccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBaseBinding appBar, Guideline guideline, AppTextView headerText,
      TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3,
      ConstraintLayout rootLayout, TextInputLayout inputLayout4, TextInputLayout inputLayout5,
      TextInputLayout inputLayout6, TextInputLayout inputLayout7, TextInputLayout inputLayout8,
      TextInputLayout inputLayout9, AppFrameLayout signupProgressBar,
      AppMaterialButton submitButton, TextInputLayout inputLayout10,
      TextInputLayout inputLayout11, TextInputLayout inputLayout12,
      MessageItemBinding layoutLogin) {
    // guideline is accepted but not stored. Every other argument is kept in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerText = headerText;
    this.inputLayout1 = inputLayout1;
    this.inputLayout10 = inputLayout10;
    this.inputLayout11 = inputLayout11;
    this.inputLayout12 = inputLayout12;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.inputLayout7 = inputLayout7;
    this.inputLayout8 = inputLayout8;
    this.inputLayout9 = inputLayout9;
    this.layoutLogin = layoutLogin;
    this.rootLayout = rootLayout;
    this.signupProgressBar = signupProgressBar;
    this.submitButton = submitButton;
  }
}
