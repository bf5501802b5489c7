/*
 * Holds a main app bar's container, back image and title text as public final views supplied by a
 * subclass over ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainAppBarBaseBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final ImageView backButton;
    public final TextView titleText;

    /**
     * Hands the component, root and local field count to ViewDataBinding before the three views
     * are stored.
     */
    public MainAppBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, ImageView backButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.backButton = backButton;
        this.titleText = titleText;
    }
}
