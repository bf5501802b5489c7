/*
 * Serves as the base binding for one inbox list row. The constructor receives the badge, date,
 * description, title and row layout views but keeps none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InboxItemBinding extends ViewDataBinding {
    public InboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView inboxItemBadge, TextView inboxItemDate, TextView inboxItemDescription,
        TextView inboxItemTitle, LinearLayout inboxLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
