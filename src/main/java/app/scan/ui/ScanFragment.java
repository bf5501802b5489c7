/*
 * Hosts the scan area as two tabs inside R.id.container: the receipt scanner at position 0 and the
 * user's loyalty code at any other position. The auth callback decides whether tabs and content
 * are shown or replaced by a sign-up prompt. Each tab selection builds a new child fragment and
 * hands it to the FragmentNavigator, which is created in onCreate and rebuilt in onViewCreated if
 * it is missing. The view model supplies the current user id for the loyalty tab.
 */
package app.scan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.tabs.TabLayout;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.mobile.core.AppViewModelFactory;
import app.auth.AuthResultCallback;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.FragmentNavigator;
import app.databinding.TabsBaseBinding;

public class ScanFragment extends BaseFragment implements AuthResultCallback, View.OnClickListener, TabLayout.OnTabSelectedListener {
    public TabsBaseBinding scanBinding;
    public FragmentNavigator navigator;
    public ScanViewModel scanViewModel;

    @Override
    public BaseViewModel createViewModel() {
        // A stored ScanViewModel is reused, so child fragments asking their own stores get
        // separate instances.
        AppViewModelFactory factory = this.app;
        return this.scanViewModel = new ViewModelProvider(this, factory).get(ScanViewModel.class);
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_scan);
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            int id = view.getId();
            // The action button on the guest sign-up layout opens the login screen, and the
            // app-bar back button goes back. Any other view id is ignored.
            if (id != R.id.action_btn) {
                if (id == R.id.back) {
                    getActivity().onBackPressed();
                }
            } else {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The navigator is tied to this fragment and to the R.id.container child area, so tab
        // contents are swapped as child fragments.
        this.navigator = new FragmentNavigator(this, Integer.valueOf(R.id.container));
    }

    @Override
    public void onResult(boolean z) {
        // When the result is true, content and tabs become visible (0) and the sign-up prompt is
        // hidden (8). The currently selected tab is then shown so the container is filled. When it
        // is false, the reverse happens and no tab is loaded.
        if (z) {
            this.scanBinding.frameContainer.setVisibility(0);
            this.scanBinding.tabLayout.setVisibility(0);
            this.scanBinding.signUpLayout.emptyLayout.setVisibility(8);
            showTab(this.scanBinding.tabLayout.getSelectedTabPosition());
            return;
        }
        this.scanBinding.frameContainer.setVisibility(8);
        this.scanBinding.tabLayout.setVisibility(8);
        this.scanBinding.signUpLayout.emptyLayout.setVisibility(0);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This covers a view created without onCreate having set the navigator, so showTab never
        // meets a null navigator.
        if (this.navigator == null) {
            this.navigator = new FragmentNavigator(this, Integer.valueOf(R.id.container));
        }
        TabsBaseBinding tabsBaseBinding = (TabsBaseBinding) this.binding;
        this.scanBinding = tabsBaseBinding;
        TabLayout tabLayout = tabsBaseBinding.tabLayout;
        tabLayout.addOnTabSelectedListener(this);
        this.scanBinding.mainAppBarLayout.titleText.setText(getString(R.string.scan));
        this.scanBinding.mainAppBarLayout.backButton.setOnClickListener(this);
        this.scanBinding.signUpLayout.actionButton.setOnClickListener(this);
        this.scanBinding.signUpLayout.messageText.setText(getString(R.string.scan_guest_screen_msg));
        // The back button is shown only when KEY_ALLOW_BACK is present and true. Otherwise it
        // stays invisible (4), which keeps its space in the layout.
        if (getArguments() == null || !getArguments().containsKey("KEY_ALLOW_BACK")) {
            this.scanBinding.mainAppBarLayout.backButton.setVisibility(4);
        } else {
            this.scanBinding.mainAppBarLayout.backButton.setVisibility(getArguments().getBoolean("KEY_ALLOW_BACK") ? 0 : 4);
        }
    }

    public final void showTab(int i2) {
        Fragment fragment;
        // Position 0 opens the camera scanner with auto-focus on and flash off. Every other
        // position falls through to the loyalty code.
        if (i2 == 0) {
            FragmentNavigator fragmentNavigator = this.navigator;
            Bundle bundle = new Bundle();
            bundle.putBoolean("AutoFocus", true);
            bundle.putBoolean("UseFlash", false);
            try {
                // The scanner is built by reflection. If that throws, the navigator is still
                // called, with null content.
                fragment = ScanReceiptFragment.class.newInstance();
                fragment.setArguments(bundle);
            } catch (Exception e2) {
                e2.printStackTrace();
                fragment = null;
            }
            fragmentNavigator.content = fragment;
            fragmentNavigator.replaceChildFragment();
            return;
        }
        FragmentNavigator fragmentNavigator2 = this.navigator;
        Bundle arguments = new Bundle();
        // The loyalty tab encodes the repository's current user id, so the code shown always
        // belongs to whoever is signed in when the tab opens.
        arguments.putString("KEY_DATA", this.scanViewModel.repository.getCurrentUserId());
        Fragment fragment2 = new LoyaltyCardFragment();
        fragment2.setArguments(arguments);
        fragmentNavigator2.content = fragment2;
        fragmentNavigator2.replaceChildFragment();
    }
}
