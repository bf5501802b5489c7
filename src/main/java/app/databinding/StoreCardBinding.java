/*
 * Declares the store card's typed views: the card itself, the star icon, the distance text and the
 * store name text. They are assigned once from the constructor for screen code to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class StoreCardBinding extends ViewDataBinding {

    // views
    @NonNull public final CardView cardView;
    @NonNull public final ImageView ivStar;
    @NonNull public final TextView tvDistance;
    @NonNull public final TextView tvStoreName;

    /**
     * Takes six positional view parameters, matched to the subclass's casts of slots 0, 5, 1, 2, 4
     * and 3 in that order.
     */
    public StoreCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        CardView cardView, ImageView ivArrow, ImageView ivStar, LinearLayout ll_store,
        TextView tvDistance, TextView tvStoreName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.ivStar = ivStar;
        this.tvDistance = tvDistance;
        this.tvStoreName = tvStoreName;
    }
}
