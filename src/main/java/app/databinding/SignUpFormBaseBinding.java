/*
 * Base for the sign-up form binding. The constructor takes 22 views in alphabetical parameter
 * order and passes the binding component, root and local field count on to ViewDataBinding. It
 * copies the back image, the fourteen TextInputLayout fields, the root FrameLayout and the sign-up
 * button into public final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public abstract class SignUpFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputLayout country;

  @NonNull
  public final TextInputLayout cscStore;

  @NonNull
  public final TextInputLayout dob;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final TextInputLayout gender;

  @NonNull
  public final TextInputLayout lastName;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextInputLayout reEnterPassword;

  /**
   * Receives the root view itself; SignUpBinding passes slot 0 here.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppMaterialButton signUp;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final TextInputLayout streetAddress;

  @NonNull
  public final TextInputLayout zipCode;

  /**
   * Many parameters share the TextInputLayout type, so the compiler cannot catch two of them being
   * swapped; callers must match this alphabetical order exactly.
   */
  public SignUpFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView backgroundImage, TextInputLayout city, TextInputLayout country,
      TextInputLayout cscStore, TextInputLayout dob, TextInputLayout email,
      TextInputLayout firstName, TextInputLayout gender, Guideline guideline, TextView headerTxt,
      TextInputLayout lastName, TextInputLayout password, TextView passwordInstruction,
      TextInputLayout phoneNumber, TextInputLayout reEnterPassword, FrameLayout rootLayout,
      ScrollView scrollView, AppMaterialButton signUp, TextInputLayout state,
      TextInputLayout streetAddress, TextInputLayout zipCode) {
    // Java requires the superclass to be built first; the assignments below only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.city = city;
    this.country = country;
    this.cscStore = cscStore;
    this.dob = dob;
    this.email = email;
    this.firstName = firstName;
    this.gender = gender;
    this.lastName = lastName;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.reEnterPassword = reEnterPassword;
    this.rootLayout = rootLayout;
    // An AppMaterialButton from the app's design package rather than a plain Button.
    this.signUp = signUp;
    this.state = state;
    this.streetAddress = streetAddress;
    this.zipCode = zipCode;
  }
}
