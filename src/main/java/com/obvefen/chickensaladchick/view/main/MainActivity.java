/*
 * Hosts the bottom-navigation shell. Each tab selection pops any pushed screens and swaps a new
 * fragment into fragmentContainer through a FragmentNavigator. onCreate wires the listener and
 * navigator before selecting the home tab, and observes AuthManager's unread state to badge the
 * more tab. It also registers push binding for a signed-in user, and on a live network starts a
 * remote config fetch whose status LiveData drives an AppUpdateObserver. homeItem tracks whichever
 * tab was selected last. Back presses use it to return to home or, on home, to require a second
 * press within two seconds before exiting.
 */
package com.obvefen.chickensaladchick.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvefen.chickensaladchick.design.AppSnackBar;
import com.obvefen.chickensaladchick.pushnotification.BindingIntentService;
import com.obvefen.chickensaladchick.utils.GlideModule;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.auth.AuthManager;
import app.shared.contracts.ActivityCallbacks;
import app.cache.prefs.PrefsStore;
import app.data.event.UnreadCountObserver;
import app.databinding.BottomNavBinding;
import app.ui.helper.AppUtils;
import app.ui.helper.RemoteConfigListener;
import app.ui.helper.RemoteConfigManager;
import app.common.ui.BaseActivity;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.FragmentNavigator;
import app.update.AppUpdateObserver;
import app.order.ui.OrderFragment;
import app.scan.ui.ScanFragment;
import app.more.MoreFragment;
import app.ui.home.HomeFragment;
import app.ui.rewards.RewardsFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends BaseActivity<BottomNavBinding, BaseViewModel> implements
        BottomNavigationView.OnNavigationItemSelectedListener, ActivityCallbacks, View.OnClickListener {

    /**
     * Holds the most recently selected tab item, set in onNavigationItemSelected or looked up
     * after login; null before any selection.
     */
    public MenuItem homeItem;
    /**
     * Time in ms of the last back press on the home tab; it starts at 0, so the first press always
     * shows the exit toast.
     */
    public long lastBackPressTime;
    /**
     * Window in ms for the exit double press: presses 1500 ms apart exit, presses 2500 ms apart
     * only show the toast again.
     */
    public long minimumGap = 2000;
    /**
     * Copy of the inherited binding, set in onCreate and read by the badge observer and tab code;
     * cleared by clearState.
     */
    public BottomNavBinding binding4;
    public BaseFragment currentFragment;
    public FragmentNavigator navigator;
    public AppSnackBar updateSnackbar;
    /**
     * Shows or hides the badge on the more tab as AuthManager's unread state changes; null values
     * are ignored.
     */
    public Observer<Boolean> moreBadgeObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(final Boolean value) {
                    if (value != null) {
                        // Gets or creates the badge of the "more" tab and shows or hides it
                        BadgeDrawable badgeDrawable = binding4.bottomNavigation.getOrCreateBadge(R.id.action_more);
                        if (value) {
                            badgeDrawable.setVisible(true, false);
                        } else {
                            badgeDrawable.setVisible(false, false);
                        }
                        badgeDrawable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            };

    /**
     * Reacts to RemoteConfigManager status updates, but only once onCreate has observed it on a
     * connected network.
     */
    public Observer<Integer> statusObserver = new AppUpdateObserver(this);

    @Override
    public void clearState() {
        // Drops view, navigator and observer references, clearing navigator's own fields before
        // the navigator itself; any later call that touches binding4 or navigator would hit null.
        super.clearState();
        binding4 = null;
        currentFragment = null;
        navigator.activity = null;
        navigator.content = null;
        navigator=null;
        homeItem = null;
        updateSnackbar = null;
        statusObserver = null;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void navigateToLogin() {
        // Skips the login launch when the activity is already closing.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 1 is the value onActivityResult checks to reselect the home tab on return.
        startActivityForResult(intent, 1);
    }

    public ArrayList<Integer> tabIds = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 matches the updateRequestCode given to RemoteConfigManager in onCreate.
        if (requestCode == 100) {
            if (data != null && data.getExtras() != null) {
                Bundle b = data.getExtras();
                b.toString();
            }
        } else {
            // Coming back from the login screen (request 1) selects the home tab
            try {
                // For any result other than 100, homeItem is filled with the home item if no tab
                // was selected yet; only request 1 also reselects home.
                if (homeItem == null)
                    homeItem = binding4.bottomNavigation.getMenu().findItem(R.id.action_home);
                if (requestCode == 1)
                    binding4.bottomNavigation.setSelectedItemId(R.id.action_home);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Screens pushed inside the current tab are popped before any tab or exit handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            MenuItem currentTab = homeItem;
            // Exit is only possible from the home tab; any other tab goes back to home instead.
            if (currentTab != null && currentTab.getItemId() == R.id.action_home) {
                if (System.currentTimeMillis() - lastBackPressTime < minimumGap) {
                    super.onBackPressed();
                } else {
                    String text = getString(R.string.press_again_to_exit);
                    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                }
                // Updated on every home-tab press, so a press 2500 ms after the previous one
                // toasts again and a third press 500 ms later exits.
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Selecting home runs onNavigationItemSelected, which also sets homeItem to the
                // home item.
                binding4.bottomNavigation.setSelectedItemId(R.id.action_home);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.restart_now:
                if (updateSnackbar != null)
                    updateSnackbar.dismiss();
                // Restart now also tells the update manager to complete the pending update;
                // restart later only dismisses the bar.
                RemoteConfigManager
                        .instance
                        .appUpdateManager
                        .completeUpdate();
                break;

            case R.id.restart_later:
                if (updateSnackbar != null)
                    updateSnackbar.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the inherited binding so the rest of the activity and the badge observer use
        // binding4.
        binding4 = this.binding;

        GlideModule.loadImage(this, (ImageView) findViewById(R.id.background_image),
                getDrawable(R.drawable.img_bg_main), true);

        // The listener and navigator must exist before home is selected, because the selection
        // calls onNavigationItemSelected, which uses navigator.
        binding4.bottomNavigation.setOnNavigationItemSelectedListener(this);
        navigator = new FragmentNavigator(this, R.id.fragmentContainer);
        binding4.bottomNavigation.setSelectedItemId(R.id.action_home);

        // tabIds is the set of ids that selectTab accepts.
        tabIds.clear();
        tabIds.addAll(Arrays.asList(R.id.action_home,
                R.id.action_order,
                R.id.action_scan,
                R.id.action_rewards,
                R.id.action_more));

        AuthManager authManager = AuthManager.instance;
        // Creates the unread LiveData lazily so observe is never called on null.
        if (authManager.unreadBadgeState == null)
            authManager.unreadBadgeState = new MutableLiveData<>();
        authManager.unreadBadgeState.observe(this, moreBadgeObserver);
        AuthManager.unreadMessages.observe(this, new UnreadCountObserver());

        // Binds push notifications for a signed-in user, passing the stored user id as IDENTITY;
        // the id is null if none was saved.
        if (AuthManager.instance
                .isSignedIn())
        {
            Intent intent = new Intent(this, BindingIntentService.class);
            intent.putExtra("IDENTITY", PrefsStore.instance.preferences.getString("CURRENT_USER_ID",null));
            BindingIntentService.enqueueIntent(this,intent);
        }

        // Remote config and update checks start only with a network connection; offline,
        // statusObserver is never registered.
        if (AppUtils.isNetworkConnected(this)) {
            RemoteConfigManager.instance.enabled = true;
            RemoteConfigManager.instance.statusLiveData = new MutableLiveData<>();
            RemoteConfigManager.instance.session = this;
            // Hands this activity and request code 100 to the manager; onActivityResult handles
            // that code.
            RemoteConfigManager.instance.updateRequestCode = 100;
            try {
                // Exceptions thrown by starting the fetch are only logged, and the status observer
                // below is still registered.
                RemoteConfigManager.instance.remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(RemoteConfigManager.instance));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Recreates the status LiveData if the field was cleared before observing.
            if (RemoteConfigManager.instance.statusLiveData == null)
                RemoteConfigManager.instance.statusLiveData = new MutableLiveData<>();
            RemoteConfigManager.instance.statusLiveData.observe(this, statusObserver);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored activity always reopens on the home tab.
        binding4.bottomNavigation.setSelectedItemId(R.id.action_home);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread badge from the stored preference each time the activity returns to
        // the foreground.
        AuthManager
                .instance
                .setUnreadBadge(PrefsStore.instance.hasUnreadMessages());
    }

    /**
     * Shows the selected tab's screen in fragmentContainer, after dropping the screens pushed on
     * the previous tab; the item is kept as the current tab.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        homeItem = item;
        navigator.popBackStack();
        // An id outside these five cases leaves navigator.content as it was before replaceFragment
        // runs.
        switch (item.getItemId()) {
            case R.id.action_home:
                navigator.content = new HomeFragment();
                break;
            case R.id.action_order:
                navigator.content = new OrderFragment();
                break;
            case R.id.action_scan:
                navigator.content = new ScanFragment();
                break;
            case R.id.action_rewards:
                navigator.content = new RewardsFragment();
                break;
            case R.id.action_more:
                navigator.content = new MoreFragment();
                break;
        }
        navigator.replaceFragment(null);
        // Returning true marks the item as selected in the bar.
        return true;
    }

    /**
     * Selects a tab by id; an id not in tabIds reselects the current tab, and nothing happens if
     * no tab was ever selected.
     */
    public void selectTab(int itemId) {
        if (tabIds.contains(itemId)) {
            binding4.bottomNavigation.setSelectedItemId(itemId);
        } else if (homeItem != null)
            binding4.bottomNavigation.setSelectedItemId(homeItem.getItemId());
    }
}
