/*
 * Keeps the pin message layout's message TextView as emptyMsg and its root RelativeLayout as
 * emptyLayout, both set once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PinMessageBinding extends ViewDataBinding {

    // views
    @NonNull public final TextView emptyMsg;
    @NonNull public final RelativeLayout emptyLayout;

    /**
     * Arguments are positional; the subclass passes slot 1, slot 2 and slot 0 in that order.
     */
    public PinMessageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        ImageView icon, TextView message, RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyMsg = message;
        this.emptyLayout = rootLayout;
    }
}
