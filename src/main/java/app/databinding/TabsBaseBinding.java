/*
 * Base for a tabbed screen. It keeps the included main app bar binding, a frame container, an
 * included message item binding and the tab layout as public final fields assigned once by the
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {

  public final MainAppBarBaseBinding mainAppBarLayout;

  public final FrameLayout frameContainer;

  public final MessageItemBinding signUpLayout;

  public final TabLayout tabLayout;

  /**
   * Sets up ViewDataBinding before storing each view under its matching field.
   */
  public TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainAppBarBaseBinding mainAppBarLayout, FrameLayout frameContainer,
      MessageItemBinding signUpLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainAppBarLayout = mainAppBarLayout;
    this.frameContainer = frameContainer;
    this.signUpLayout = signUpLayout;
    this.tabLayout = tabLayout;
  }
}
