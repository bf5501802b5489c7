/*
 * Holds the view references for an account form screen: an app bar binding, a title, a set of
 * TextInputLayout fields for personal and address details, a nested message binding, a root
 * ConstraintLayout, a frame layout and a submit button. A concrete subclass resolves these views
 * from the inflated layout and passes them to the constructor by position. The constructor hands
 * the binding component, root and local field count to ViewDataBinding, then copies each view into
 * a public final field, so the references cannot change after construction.
 */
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

public abstract class AccountBaseBinding extends ViewDataBinding {
  /**
   * Unlike most fields here, this is a nested binding for an included app bar layout, not a plain
   * view.
   */
  @NonNull
  public final AppBarBaseBinding appBar;

  @NonNull
  public final AppTextView titleText;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout storeLayout;

  @NonNull
  public final TextInputLayout dobLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * A nested MessageItemBinding for an included layout rather than a plain view.
   */
  public final MessageItemBinding includedSignUpLogin;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppFrameLayout appFrameLayout;

  @NonNull
  public final AppMaterialButton submitButton;

  /**
   * The parameter order is not alphabetical: rootLayout comes between storeLayout and
   * dobLayout, and stateLayout to zipLayout come after submitButton. Subclasses must pass arguments
   * in exactly this order.
   */
  public AccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBaseBinding appBar, Guideline guideline, AppTextView titleText,
      TextInputLayout cityLayout, TextInputLayout countryLayout, TextInputLayout storeLayout,
      ConstraintLayout rootLayout, TextInputLayout dobLayout, TextInputLayout emailLayout,
      TextInputLayout firstNameLayout, TextInputLayout genderLayout, TextInputLayout lastNameLayout,
      TextInputLayout phoneLayout, AppFrameLayout appFrameLayout,
      AppMaterialButton submitButton, TextInputLayout stateLayout,
      TextInputLayout addressLayout, TextInputLayout zipLayout,
      MessageItemBinding includedSignUpLogin) {
    // Java requires the superclass to be built first, and _localFieldCount tells ViewDataBinding
    // how many local field slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments has no effect, because only the parameter order above decides
    // which argument lands in which field.
    this.appBar = appBar;
    this.titleText = titleText;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.addressLayout = addressLayout;
    this.zipLayout = zipLayout;
    this.countryLayout = countryLayout;
    this.storeLayout = storeLayout;
    this.dobLayout = dobLayout;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.genderLayout = genderLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.includedSignUpLogin = includedSignUpLogin;
    this.rootLayout = rootLayout;
    this.appFrameLayout = appFrameLayout;
    this.submitButton = submitButton;
  }
}
