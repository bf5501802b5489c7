/*
 * Exposes typed references to an inbox message details screen: a card with title, date,
 * description and delete texts, a progress overlay, and an included app bar. The constructor
 * copies each argument into its final field, and the subclass supplies these values by position
 * from the mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvefen.chickensaladchick.design.AppFrameLayout;

public abstract class InboxDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView deleteMessageText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppFrameLayout progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * A nested binding for the included app bar layout rather than a plain view, so its views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final AppBarBaseBinding appBar;

    public InboxDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, TextView dateText, TextView deleteMessageText, TextView descriptionText,
        AppFrameLayout progressBar, TextView titleText, AppBarBaseBinding appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.dateText = dateText;
        this.deleteMessageText = deleteMessageText;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.appBar = appBar;
    }
}
