/*
 * Routes a tap on a row of the More list to a screen. It picks the target by comparing the row's
 * title, ignoring case, with localized strings. Most targets first check network connectivity and
 * show the fragment's no-internet message when offline. Info pages set MoreFragment.targetScreen
 * and then call openInfoPage, which reads that field. The adapter's listener must be a
 * MoreFragment, since every action is a method or field of that fragment.
 */
package app.more;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.ui.helper.AppUtils;
import app.common.ui.FragmentNavigator;
import app.ui.legal.LegalFragment;
import app.locations.LocationsFragment;

/**
 * One instance is created for each bound row by MoreAdapter.onBindViewHolder, and it captures the
 * adapter and the row position at bind time.
 */
public class ItemClickListener implements View.OnClickListener {
    public final MoreAdapter adapter;
    /**
     * This is the position at bind time; the title is looked up in adapter.items only when the
     * click arrives.
     */
    public final int position;

    public ItemClickListener(MoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MoreAdapter adapter = this.adapter;
        MoreAdapter.MoreItemListener listener = adapter.listener;
        String item = adapter.items[position];
        // The cast relies on the listener given to MoreAdapter being a MoreFragment, as
        // MoreFragment.onResult supplies; any other listener type would throw ClassCastException.
        MoreFragment fragment = (MoreFragment) listener;
        // Titles are compared with the current resources' strings, so matching follows the device
        // language; a title that matches none of the branches does nothing.
        if (fragment.getResources().getString(R.string.about_uss).equalsIgnoreCase(item)) {
            // targetScreen must be set before openInfoPage, which passes it to
            // WebPageFragment.newInstance; it stays set even when the offline branch runs.
            fragment.targetScreen = 0;
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openInfoPage();
            } else {
                fragment.showNoInternet(true,
                        true);
            }
        } else if (fragment.getResources().getString(R.string.tell_us_about_visit).equalsIgnoreCase(item)) {
            fragment.targetScreen = 5;
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openInfoPage();
            } else {
                fragment.showNoInternet(true,
                        true);
            }
        } else if (fragment.getResources().getString(R.string.contact_customer_support).equalsIgnoreCase(item)) {
            fragment.targetScreen = 3;
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openInfoPage();
            } else {
                fragment.showNoInternet(true,
                        true);
            }
        } else if (fragment.getResources().getString(R.string.meet_the_chicks).equalsIgnoreCase(item)) {
            fragment.targetScreen = 4;
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openInfoPage();
            } else {
                fragment.showNoInternet(true,
                        true);
            }
        } else if (fragment.getResources().getString(R.string.terms_of_use).equalsIgnoreCase(item)) {
            fragment.targetScreen = 1;
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openInfoPage();
            } else {
                fragment.showNoInternet(true,
                        true);
            }
        } else if (fragment.getResources().getString(R.string.privacy_policy).equalsIgnoreCase(item)) {
            fragment.targetScreen = 2;
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openInfoPage();
            } else {
                fragment.showNoInternet(true,
                        true);
            }
        } else if (fragment.getResources().getString(R.string.edit_profile).equalsIgnoreCase(item)) {
            // userMode is set by MoreFragment.onResult. Connectivity is checked here only in user
            // mode; guests open the profile screen without the check.
            if (fragment.userMode) {
                if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                    fragment.openEditProfile();
                } else {
                    fragment.showNoInternet(true,
                            true);
                }
            } else {
                fragment.openEditProfile();
            }
        } else if (fragment.getResources().getString(R.string.viewactivity).equalsIgnoreCase(item)) {
            // The same rule as edit profile applies: the network check runs only when userMode is
            // true.
            if (fragment.userMode) {
                if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                    fragment.openViewActivityScreen();
                } else {
                    fragment.showNoInternet(true,
                            true);
                }
            } else {
                fragment.openViewActivityScreen();
            }
        } else if (fragment.getResources().getString(R.string.nutrition_info).equalsIgnoreCase(item)) {
            fragment.targetScreen = 6;
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openInfoPage();
            } else {
                fragment.showNoInternet(true,
                        true);
            }
        } else if (fragment.getResources().getString(R.string.legal).equalsIgnoreCase(item)) {
            // The legal screen opens without any network check, and only when the host activity is
            // MainActivity, whose navigator is set up field by field before replaceFragment.
            if (fragment.getActivity() instanceof MainActivity) {
                FragmentNavigator navigator = ((MainActivity) fragment.getActivity()).navigator;
                navigator.content = new LegalFragment();
                navigator.addToBackStack = true;
                navigator.slideAnimations = true;
                navigator.replaceFragment(null);
            }
        } else if (fragment.getResources().getString(R.string.locations).equalsIgnoreCase(item)) {
            // Unlike legal, locations requires connectivity before navigating.
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                if (fragment.getActivity() instanceof MainActivity) {
                    FragmentNavigator navigator = ((MainActivity) fragment.getActivity()).navigator;
                    navigator.content = new LocationsFragment();
                    navigator.addToBackStack = true;
                    navigator.slideAnimations = true;
                    navigator.replaceFragment(null);
                }
            } else {
                fragment.showNoInternet(true, true);
            }
        } else if (fragment.getResources().getString(R.string.message_inbox).equalsIgnoreCase(item)) {
            // The inbox opens through openMessageInbox, which tags the new fragment's arguments
            // with its origin.
            if (AppUtils.isNetworkConnected(fragment.getActivity())) {
                fragment.openMessageInbox();
            } else {
                fragment.showNoInternet(true, true);
            }
        }
    }
}
