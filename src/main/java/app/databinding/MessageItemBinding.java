/*
 * Exposes the message row's action button, message text and root RelativeLayout as final fields,
 * set once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvefen.chickensaladchick.design.AppMaterialButton;

public abstract class MessageItemBinding extends ViewDataBinding {

    // views
    @NonNull public final AppMaterialButton actionButton;
    @NonNull public final TextView messageText;
    @NonNull public final RelativeLayout emptyLayout;

    /**
     * Parameters are positional: actionBtn feeds actionButton, message feeds messageText and
     * rootLayout feeds emptyLayout. The subclass passes slots 2, 1 and 0 in that order.
     */
    public MessageItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        AppMaterialButton actionBtn, TextView message, RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionBtn;
        this.messageText = message;
        this.emptyLayout = rootLayout;
    }
}
