/*
 * Base for the splash screen binding; its constructor receives two image views and forwards only
 * the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
  public SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
