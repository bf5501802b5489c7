/*
 * Abstract ViewDataBinding base for the product card that declares no fields of its own. Its
 * constructor passes the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvefen.chickensaladchick.design.AppFrameLayout;

public abstract class ProductCardBaseBinding extends ViewDataBinding {

  public ProductCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppFrameLayout browseLayout, ImageView productImage, RelativeLayout browseNPurchase,
      TextView badgeText, TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
