/*
 * Opens the store picker when clicked, loading stores first if the view model has none. With no
 * stores it either shows the frame layout's loading state and observes loadStore, or shows
 * no-internet when offline. When stores exist, it hides that state and passes a copy of the list
 * to the picker with two string resources.
 */
package e.g.a.i.profile;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.helper.AppUtils;
import app.login.listener.DropdownChevronController;

import java.util.ArrayList;

public class StoreSearchClickListener extends DropdownChevronController {

    public final ProfileFragment fragment;

    public StoreSearchClickListener(ProfileFragment fragment, TextInputLayout dropDown) {
        super(dropDown);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Stops when detached, since the network check, the observer owner and the string lookups
        // all use the activity.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.viewModel.getStores() == null || fragment.viewModel.getStores().size() == 0) {
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.binding.appFrameLayout.showAndDisable();
                // The activity, not the view lifecycle, is the observer owner here.
                fragment.viewModel.loadStore().observe(fragment.getActivity(), fragment.storeCallback);
            } else {
                fragment.showNoInternet(true, true);
            }
        } else {
            fragment.binding.appFrameLayout.hide();
            final ArrayList storeArrayList = new ArrayList<>(fragment.viewModel.getStores());
            fragment.showStorePicker(storeArrayList, fragment.getString(R.string.choose_store),
                    fragment.getString(R.string.search_csc_store));
        }
    }
}
