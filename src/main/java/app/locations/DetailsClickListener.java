/*
 * Opens the details screen for the favorite store shown in the card. It passes the view model's
 * store details as the serializable "STORE" argument and pushes a new LocationDetailsFragment
 * through the activity's navigator, with slide animations and a back-stack entry, so back returns
 * here.
 */
package app.locations;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.ui.FragmentNavigator;
import com.obvefen.chickensaladchick.view.main.MainActivity;

/**
 * Navigates to locations details screen
 */
public class DetailsClickListener implements View.OnClickListener {

    public final LocationsFragment fragment;

    public DetailsClickListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof MainActivity) {
            Fragment locationDetailsFragment = new LocationDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("STORE", fragment.viewModel.storeDetails);
            locationDetailsFragment.setArguments(bundle);
            FragmentNavigator navigator = ((MainActivity) fragment.getActivity()).navigator;
            navigator.content = locationDetailsFragment;
            navigator.slideAnimations = true;
            navigator.setAddToBackStack(Boolean.TRUE);
            navigator.replaceFragment(null);
            // The flag tells the fragment's onResult, on return, to skip asking for location again
            // and only restore the empty-state message.
            fragment.detailsOpened = true;
        }
    }
}
