/*
 * Binds a web page screen rooted in a constraint layout that holds an app bar include, a WebView
 * and a progress bar. The public constructor maps four slots. The private one casts slots 1 to 3
 * into the base, links the app bar as a child, keeps slot 0 as constraintLayout, tags the root and
 * marks everything dirty. The overrides below keep the app bar in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;

public class WebViewWithAppBarBinding extends WebProgressBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 0 holds the layout_app_bar include, whose binding takes slot 1. Ids give the WebView
    // slot 2 and the progress bar slot 3.
    sIncludes.setIncludes(0, new String[]{"layout_app_bar"}, new int[]{1}, new int[]{R.layout.layout_app_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
  }

  // views
  public final ConstraintLayout constraintLayout;
  // status bit map
  public long dirtyFlags = -1L;

  public WebViewWithAppBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
        sViewsWithIds));
  }

  private WebViewWithAppBarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarBaseBinding) bindings[1]
        , (ProgressBar) bindings[3]
        , (WebView) bindings[2]
    );
    if (appBarLayout != null)
      setContainedBinding(appBarLayout);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // The app bar's pending bindings run after this binding's flags are cleared, in the same pass.
    executeBindingsOn(appBarLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (appBarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 2 is 1 << 1, just above the one local field given to super.
      dirtyFlags = 2;
    }
    appBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appBarLayout.setLifecycleOwner(lifecycleOwner);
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
