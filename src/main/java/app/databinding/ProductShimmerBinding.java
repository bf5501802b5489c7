/*
 * Base binding for a product placeholder card shown with a shimmer effect. Of the six views the
 * constructor receives, it keeps only the shimmer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppShimmerLayout;

public abstract class ProductShimmerBinding extends ViewDataBinding {
    @NonNull
    public final AppShimmerLayout shimmerLayout;

    /**
     * The image, badge, product text and both browse-and-purchase views are accepted but not
     * stored.
     */
    public ProductShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppFrameLayout browseAndPurchaseLayout, ImageView productImage,
        RelativeLayout browseAndPurchaseContainer, AppShimmerLayout shimmerLayout,
        TextView badgeText, TextView productText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
