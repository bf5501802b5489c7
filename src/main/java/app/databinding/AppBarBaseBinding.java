/*
 * Holds an app bar's container, back image and title text as public final views handed in by a
 * subclass, on top of ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarBaseBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final ImageView backButton;
    public final TextView titleText;

    /**
     * Passes the binding component, root and local field count straight to ViewDataBinding before
     * storing the three views.
     */
    public AppBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, ImageView backButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.backButton = backButton;
        this.titleText = titleText;
    }
}
