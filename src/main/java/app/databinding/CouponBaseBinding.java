/*
 * Base for the coupon card binding; the constructor receives the card's button, image and two text
 * views and passes only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CouponBaseBinding extends ViewDataBinding {
  public CouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRedeem, ImageView ivProduct, TextView tvCouponName, TextView tvExpireTime) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
