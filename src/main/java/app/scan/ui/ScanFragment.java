package app.scan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.tabs.TabLayout;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.mobile.core.AppViewModelFactory;
import app.auth.AuthResultCallback;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.FragmentNavigator;
import app.databinding.TabsBaseBinding;
import app.ui.helper.scanner.CameraFragment;

/**
 * Hosts two tabs: tab 0 scans receipts with the camera, any other tab shows the loyalty QR code.
 * Guests see a sign-up prompt instead.
 */
public class ScanFragment extends BaseFragment implements AuthResultCallback, View.OnClickListener, TabLayout.d_2 {
    public TabsBaseBinding scanBinding;
    public FragmentNavigator navigator;
    public ScanViewModel scanViewModel;

    @Override
    public BaseViewModel createViewModel() {
        // Same lookup as ViewModelProvider.get: a stored ScanViewModel is reused, so child
        // fragments asking their own stores get separate instances.
        AppViewModelFactory factory = this.app;
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = ScanViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name and so no stable key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ScanViewModel> modelClass = ScanViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and store it under the default key
        ViewModel model = viewModelStore.a.get(key);
        if (modelClass.isInstance(model)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            model = (Object) factory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) (Object) factory).create(key, ScanViewModel.class) : factory.create(ScanViewModel.class);
            ViewModel previous = viewModelStore.a.put(key, model);
            // A different model stored under the same key is cleared before being dropped.
            if (previous != null) {
                previous.a();
            }
        }
        return this.scanViewModel = (ScanViewModel) model;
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
            // The sign-up button opens login; the back arrow defers to the activity's back
            // handling.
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
        // Created here and again in onViewCreated if missing, so tab changes always have a
        // navigator.
        this.navigator = new FragmentNavigator(this, Integer.valueOf(R.id.container));
    }

    /**
     * Login state callback: signed in shows the tabs and reloads the selected tab; otherwise only
     * the sign-up prompt is visible. 0 is VISIBLE, 8 is GONE.
     */
    @Override
    public void onResult(boolean z) {
        if (z) {
            this.scanBinding.frameContainer.setVisibility(0);
            this.scanBinding.tabLayout.setVisibility(0);
            this.scanBinding.signUpLayout.content.setVisibility(8);
            showTab(this.scanBinding.tabLayout.getSelectedTabPosition());
            return;
        }
        this.scanBinding.frameContainer.setVisibility(8);
        this.scanBinding.tabLayout.setVisibility(8);
        this.scanBinding.signUpLayout.content.setVisibility(0);
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    /**
     * Tab selected callback; the other two tab callbacks are left empty.
     */
    @Override
    public void f(TabLayout.Tab tab) {
        showTab(tab.d);
    }

    @Override
    public void e(TabLayout.Tab tab) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.navigator == null) {
            this.navigator = new FragmentNavigator(this, Integer.valueOf(R.id.container));
        }
        TabsBaseBinding tabsBaseBinding = (TabsBaseBinding) this.binding;
        this.scanBinding = tabsBaseBinding;
        TabLayout tabLayout = tabsBaseBinding.tabLayout;
        // Guarded so repeated view creation does not register this listener twice.
        if (!tabLayout.F.contains(this)) {
            tabLayout.F.add(this);
        }
        this.scanBinding.mainAppBarLayout.title.setText(getString(R.string.scan));
        this.scanBinding.mainAppBarLayout.back.setOnClickListener(this);
        this.scanBinding.signUpLayout.actionBtn.setOnClickListener(this);
        this.scanBinding.signUpLayout.message.setText(getString(R.string.scan_guest_screen_msg));
        // The back arrow stays invisible (4) unless KEY_ALLOW_BACK is true; it still takes up
        // space.
        if (getArguments() == null || !getArguments().containsKey("KEY_ALLOW_BACK")) {
            this.scanBinding.mainAppBarLayout.back.setVisibility(4);
        } else {
            this.scanBinding.mainAppBarLayout.back.setVisibility(getArguments().getBoolean("KEY_ALLOW_BACK") ? 0 : 4);
        }
    }

    public final void showTab(int i2) {
        Fragment fragment;
        // Builds the camera fragment by reflection with autofocus on and flash off; on failure the
        // navigator gets null.
        if (i2 == 0) {
            FragmentNavigator fragmentNavigator = this.navigator;
            Bundle bundle = new Bundle();
            bundle.putBoolean("AutoFocus", true);
            bundle.putBoolean("UseFlash", false);
            try {
                fragment = (CameraFragment) ScanReceiptFragment.class.newInstance();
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
        // The loyalty code content is the current user id.
        arguments.putString("KEY_DATA", this.scanViewModel.repository.getCurrentUserId());
        Fragment fragment2 = new LoyaltyCardFragment();
        fragment2.setArguments(arguments);
        fragmentNavigator2.content = fragment2;
        fragmentNavigator2.replaceChildFragment();
    }
}
