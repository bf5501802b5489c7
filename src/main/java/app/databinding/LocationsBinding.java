/*
 * Declares typed access to a store locations screen: a zip-code row with an apply button, a
 * location list, a favorites label, a progress overlay, and three included layouts held as nested
 * bindings. The constructor takes eleven views or bindings by position and stores nine of them.
 * zipCodeContainer and nearbyTab are accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public abstract class LocationsBinding extends ViewDataBinding {
    @NonNull
    public final AppMaterialButton applyButton;

    /**
     * The included row layout is typed as StoreCardBinding, so its views are reached through that
     * binding's fields.
     */
    @NonNull
    public final StoreCardBinding locationsItemRow;

    @NonNull
    public final FrameLayout zipCodeLayout;

    /**
     * The included error layout is held as a PinMessageBinding.
     */
    @NonNull
    public final PinMessageBinding mapErrorLayout;

    @NonNull
    public final AppBarBaseBinding appBar;

    @NonNull
    public final AppFrameLayout progressBar;

    @NonNull
    public final RecyclerView locationsList;

    @NonNull
    public final TextView favoriteText;

    @NonNull
    public final TextInputLayout zipCodeInput;

    /**
     * Arguments are positional, and the subclass must pass them in exactly this order.
     */
    public LocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppMaterialButton applyButton, StoreCardBinding locationsItemRow,
        FrameLayout zipCodeLayout, PinMessageBinding mapErrorLayout, AppBarBaseBinding appBar,
        LinearLayout zipCodeContainer, AppFrameLayout progressBar, RecyclerView locationsList,
        TextView favoriteText, TextView nearbyTab, TextInputLayout zipCodeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.locationsItemRow = locationsItemRow;
        this.zipCodeLayout = zipCodeLayout;
        this.mapErrorLayout = mapErrorLayout;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.locationsList = locationsList;
        this.favoriteText = favoriteText;
        this.zipCodeInput = zipCodeInput;
    }
}
