/*
 * Base for the order type screen binding. The constructor passes the component, root and field
 * count to ViewDataBinding. It stores two buttons, two frame layouts, a progress frame and two
 * nested bindings for included layouts as public final fields. includedSignUpLogin is typed as a
 * FrameLayout, while includedMainAppBar is typed as a MessageItemBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvefen.chickensaladchick.design.AppFrameLayout;

public abstract class OrderTypeBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as MessageItemBinding; OrderTypeBinding fills it with the layout_sign_up_login include.
   */
  public final MessageItemBinding includedMainAppBar;

  @NonNull
  public final FrameLayout includedSignUpLogin;

  public final MainAppBarBaseBinding mainAppBarBinding;

  @NonNull
  public final AppFrameLayout progressBar;

  @NonNull
  public final Button takeoutButton;

  public OrderTypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, FrameLayout frameLayout, MessageItemBinding includedMainAppBar,
      FrameLayout includedSignUpLogin, MainAppBarBaseBinding mainAppBarBinding,
      AppFrameLayout progressBar, Button takeoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.frameLayout = frameLayout;
    this.includedMainAppBar = includedMainAppBar;
    this.includedSignUpLogin = includedSignUpLogin;
    this.mainAppBarBinding = mainAppBarBinding;
    this.progressBar = progressBar;
    this.takeoutButton = takeoutButton;
  }
}
