/*
 * Declares the typed views of the store detail screen: the directions and order-here buttons, a
 * globe icon, the map, a progress frame, the store name, distance and phone texts, a text per
 * weekday, and the binding of the included app bar. The concrete subclass passes every argument by
 * position. The parameter list here and the cast list there must therefore change together.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;
import com.obvefen.chickensaladchick.view.locations.CustomMapView;

public abstract class StoreDetailBinding extends ViewDataBinding {

    // views
    @NonNull public final AppMaterialButton directionButton;
    @NonNull public final AppMaterialButton orderHereButton;
    /**
     * Holds the binding of the included app bar layout rather than a view; the subclass registers
     * it as a contained binding.
     */
    @NonNull public final AppBarBaseBinding appBar;
    @NonNull public final ImageView globeIcon;
    @NonNull public final CustomMapView mapView;
    @NonNull public final AppFrameLayout progressBar;
    @NonNull public final TextView distanceText;
    @NonNull public final TextView fridayText;
    @NonNull public final TextView mondayText;
    @NonNull public final TextView phoneText;
    @NonNull public final TextView saturdayText;
    @NonNull public final TextView storeNameText;
    @NonNull public final TextView sundayText;
    @NonNull public final TextView thursdayText;
    @NonNull public final TextView tuesdayText;
    @NonNull public final TextView wednesdayText;

    /**
     * Day texts are matched by position, not by id order: the subclass passes tv_fri before
     * tv_mon, so fridayText receives slot 11 and mondayText slot 10. direction and orderHere
     * become directionButton and orderHereButton, and iv_globe becomes globeIcon.
     */
    public StoreDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        AppMaterialButton direction, AppMaterialButton orderHere,
        AppBarBaseBinding appBar, ImageView iv_globe,
        LinearLayout storeNameLayout, LinearLayout timeLayout1, LinearLayout timeLayout2,
        LinearLayout timeLayout3, LinearLayout timeLayout4, CustomMapView mapView,
        AppFrameLayout progressBar, TextView distanceText,
        TextView fridayText, TextView mondayText, TextView phoneText, TextView saturdayText,
        TextView storeNameText, TextView sundayText, TextView sunday2Text,
        TextView thursdayText, TextView tuesdayText, TextView wednesdayText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.directionButton = direction;
        this.orderHereButton = orderHere;
        this.appBar = appBar;
        this.globeIcon = iv_globe;
        this.mapView = mapView;
        this.progressBar = progressBar;
        this.distanceText = distanceText;
        this.fridayText = fridayText;
        this.mondayText = mondayText;
        this.phoneText = phoneText;
        this.saturdayText = saturdayText;
        this.storeNameText = storeNameText;
        this.sundayText = sundayText;
        this.thursdayText = thursdayText;
        this.tuesdayText = tuesdayText;
        this.wednesdayText = wednesdayText;
    }
}
