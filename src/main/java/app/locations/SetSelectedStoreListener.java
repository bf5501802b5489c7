/*
 * Dialog button handler on the locations screen that selects the store with a given name. It finds
 * the store in the adapter, keeps its index on the fragment and the store in the view model, fills
 * the highlighted row with its name and distance, and marks that row in the adapter.
 */
package app.locations;

import android.content.DialogInterface;
import android.view.View;

import com.obvefen.chickensaladchick.model.others.Distance;
import com.obvefen.chickensaladchick.model.others.StoreDetails;

import app.ui.helper.DateFormats;

public final class SetSelectedStoreListener implements DialogInterface.OnClickListener {
    public final LocationsFragment fragment;
    public final String storeName;

    public SetSelectedStoreListener(LocationsFragment fragment, String storeName) {
        this.fragment = fragment;
        this.storeName = storeName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocationsFragment host = this.fragment;
        String storeName = this.storeName;

        // Matching ignores case, and the loop does not stop early, so the last duplicate wins;
        // with no match, selectedIndex keeps its earlier value.
        for (int i = 0; i < host.adapter.getItemCount(); i++) {
            if (((StoreDetails) host.adapter.getItem(i)).getName().equalsIgnoreCase(storeName)) {
                host.selectedIndex = i;
                host.viewModel.storeDetails = (StoreDetails) host.adapter.getItem(i);
            }
        }

        host.binding.locationsItemRow.cardView
            .setVisibility(View.VISIBLE);
        host.binding.favoriteText
            .setVisibility(View.VISIBLE);
        host.binding.locationsItemRow.tvStoreName
            .setText(((StoreDetails) host.adapter.getItem(host.selectedIndex)).getName());

        Distance distance = ((StoreDetails) host.adapter.getItem(host.selectedIndex)).getDistance();
        if (distance != null) {
            host.binding.locationsItemRow.tvDistance
                .setVisibility(View.VISIBLE);
            host.binding.locationsItemRow.tvDistance
                .setText(distance.getValue() + " " + DateFormats.DistanceUnit.fromSymbol(distance.getUnit()));
        } else {
            host.binding.locationsItemRow.tvDistance.setVisibility(View.GONE);
        }
        host.adapter.setSelectedPosition(host.selectedIndex);
    }
}
