/*
 * Binds a tabbed screen rooted in a scroll view, with a main app bar include, a sign-up/login
 * include, a tab layout and a frame container. The public constructor maps seven slots. The
 * private one hands slots 3 to 6 to the base, links both includes as children, keeps slots 0 to 2
 * as its own fields and marks everything dirty. Each later override acts on this binding and then
 * on mainAppBarLayout and signUpLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.tabs.TabLayout;

public class TabsBinding extends TabsBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, tabsContainer, holds the sign-up/login include, bound into slot 4. Slot 2,
    // linearLayout, holds the main app bar include, bound into slot 3. Ids give slots 5 and 6, and
    // slots 0 to 2 are found by their binding tags.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[]{"layout_sign_up_login"}, new int[]{4}, new int[]{R.layout.layout_sign_up_login});
    sIncludes.setIncludes(2, new String[]{"layout_main_appbar"}, new int[]{3}, new int[]{R.layout.layout_main_appbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 5);
    sViewsWithIds.put(R.id.container, 6);
  }

  // views
  public final ScrollView scrollView;
  public final FrameLayout tabsContainer;
  public final LinearLayout linearLayout;
  // status bit map
  public long dirtyFlags = -1L;

  public TabsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
        sViewsWithIds));
  }
  private TabsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor: app bar 3, frame 6, sign-up/login 4, tabs 5.
    super(bindingComponent, root, 2
        , (MainAppBarBaseBinding) bindings[3]
        , (FrameLayout) bindings[6]
        , (MessageItemBinding) bindings[4]
        , (TabLayout) bindings[5]
    );
    if (mainAppBarLayout != null)
      setContainedBinding(mainAppBarLayout);
    if (signUpLayout != null)
      setContainedBinding(signUpLayout);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.tabsContainer = (FrameLayout) bindings[1];
    this.tabsContainer.setTag(null);
    this.linearLayout = (LinearLayout) bindings[2];
    this.linearLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs after every field is assigned, since it invalidates both includes before scheduling a
    // rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(mainAppBarLayout);
    executeBindingsOn(signUpLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (mainAppBarLayout.hasPendingBindings()) {
      return true;
    }
    if (signUpLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 4 is 1 << 2, one bit above the two local fields passed to super.
      dirtyFlags = 4;
    }
    mainAppBarLayout.invalidateAll();
    signUpLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mainAppBarLayout.setLifecycleOwner(lifecycleOwner);
    signUpLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
