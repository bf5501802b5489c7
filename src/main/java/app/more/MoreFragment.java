package app.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import d.q.b0;
import d.q.c0;
import d.q.o;
import d.q.p;
import d.q.w;
import d.q.y;
import d.q.z;

import app.databinding.MoreItemsBaseBinding;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.FragmentNavigator;
import app.viewmodel.SessionViewModel;
import app.auth.AuthManager;
import app.auth.AuthResultCallback;
import app.ui.helper.AppUtils;
import app.activity.view.ActivitiesFragment;
import messageinbox.ui.MessageInboxFragment;
import app.ui.web.WebPageFragment;
import e.g.a.i.profile.ProfileFragment;

/**
 * More tab: shows the guest or user menu, the login or logout row, and routes item taps to other
 * screens.
 */
public class MoreFragment extends BaseFragment<MoreItemsBaseBinding, BaseViewModel> implements MoreAdapter.MoreItemListener, View.OnClickListener, AuthResultCallback {


    public MoreAdapter adapter;
    public static final int NONE = 0;
    public boolean loggedIn;
    public boolean userMode = false;
    public int targetScreen;
    public SessionViewModel sessionViewModel;
    public MoreItemsBaseBinding binding;

    /**
     * Created once per fragment and passed to each observe call, so the same observer is reused.
     */
    public p<Boolean> loginObserver = new LoginObserver(this);

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Returns the SessionViewModel kept in this fragment's store, creating it if needed
        y factory = this.viewModelFactory;
        // Same lookup a ViewModelProvider does: reuse the stored model under the default key, or
        // create and store one.
        c0 viewModelStore = getViewModelStore();
        String canonicalName = SessionViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = viewModelStore.a.get(key);
        // An existing model of the right type is kept; a b0 factory is handed it again.
        if (SessionViewModel.class.isInstance(viewModel)) {
            if (factory instanceof b0) {
                ((b0) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof z ? ((z) factory).c(key, SessionViewModel.class) : factory.a(SessionViewModel.class);
            // Replacing an entry under the key clears the old model so it does not linger.
            w oldViewModel = viewModelStore.a.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.a();
            }
        }
        return sessionViewModel = (SessionViewModel) viewModel;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = this.viewDataBinding;
        setClickListeners(this, binding.signUpLoginLayout, binding.userLogoutLayout);
        // The version text is fixed in the string, not read from the package.
        binding.versionText.setText(getString(R.string.version, "3.2.0(1410)"));
        AuthManager authManager = AuthManager.instance;
        // Creates the shared signed-out holder on first use so observing never hits null.
        if (authManager.signedOutState == null) {
            authManager.signedOutState = new o<>();
        }
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and is not
        // doubled on recreation.
        authManager.signedOutState.e(getViewLifecycleOwner(), loginObserver);
    }


    /*
    * Sign up / login and logout click listener
    * */
    @Override
    public void onClick(View view) {
        // The handlers below all need a hosting activity, so taps after detach are ignored.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.sign_up_login_layout:
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class).
                        putExtra("B_START_FRESH_FLOW", true));
                break;
            case R.id.user_logout_layout:
                // Logout is offered only with a network connection; otherwise the no-internet
                // message is shown.
                if (AppUtils.isNetworkConnected(getActivity())) {
                    showLogoutDialog(getActivity(), getActivity().getResources().getString(R.string.logout),
                            getActivity().getResources().getString(R.string.are_you_want_to_logout),
                            getActivity().getResources().getString(R.string.yes),
                            getActivity().getResources().getString(R.string.no));
                } else {
                    showNoInternet(true,
                            true);
                }
                break;
        }
    }

    /**
     * Builds the list for the auth result: user items and logout row on success, guest items and
     * sign-up row otherwise.
     */
    @Override
    public void onResult(boolean success) {
        if(success) {
            adapter = new MoreAdapter(getActivity(), getActivity().getResources().getStringArray(R.array.user_more_items), this,loggedIn,true);
            // A new decoration is added on each call, so repeated results stack decorations on the
            // list.
            binding.moreItemsList.g(new SectionDividerDecoration(getActivity(), true));
            userMode = true;
            binding.signUpLoginLayout.setVisibility(View.GONE);
            binding.userLogoutLayout.setVisibility(View.VISIBLE);
        }
        else {
            adapter = new MoreAdapter(getActivity(), getActivity().getResources().getStringArray(R.array.guest_more_items), this,loggedIn,false);
            binding.moreItemsList.g(new SectionDividerDecoration(getActivity(), false));
            userMode = false;
            binding.signUpLoginLayout.setVisibility(View.VISIBLE);
            binding.userLogoutLayout.setVisibility(View.GONE);
        }
        // Fixed size and no nested scrolling are set on every call, along with a new adapter and
        // layout manager.
        binding.moreItemsList.setHasFixedSize(true);
        binding.moreItemsList.setNestedScrollingEnabled(false);
        binding.moreItemsList.setAdapter(adapter);
        binding.moreItemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * targetScreen is set by ItemClickListener before this is called; -1 means no page to open.
     */
    public final void openInfoPage() {
        if (targetScreen != -1) {
            WebPageFragment webPageFragment = WebPageFragment.newInstance(targetScreen);
            // Navigation goes only through MainActivity's navigator; in any other host nothing
            // happens.
            if (getActivity() instanceof MainActivity) {
                FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
                navigator.fragment = webPageFragment;
                navigator.addToBackStack = true;
                navigator.setAnimated(Boolean.TRUE);
                navigator.navigate(null);
            }
        }
    }

    public final void openViewActivityScreen() {
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
            navigator.fragment = new ActivitiesFragment();
            navigator.addToBackStack = true;
            navigator.setAnimated(Boolean.TRUE);
            navigator.navigate(null);
        }
    }

    public final void openMessageInbox() {
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
            MessageInboxFragment messageInboxFragment = new MessageInboxFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "More");
            messageInboxFragment.setArguments(bundle);
            navigator.fragment = messageInboxFragment;
            navigator.addToBackStack = true;
            navigator.setAnimated(Boolean.TRUE);
            navigator.navigate(null);
        }
    }

    public final void openEditProfile() {
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
            navigator.fragment = new ProfileFragment();
            navigator.addToBackStack = true;
            navigator.setAnimated(Boolean.TRUE);
            navigator.navigate(null);
        }
    }

    public final void showLogoutDialog(Context context, String title, String message, String confirmText, String cancelText) {
        // Builds the logout dialog from the title, message, negative cancel button and positive
        // confirm button.
        e.e.a.d.p.b builder = new e.e.a.d.p.b(context);
        builder.a_4.d = title;
        builder.a_4.f = message;
        builder.a_4.i = cancelText;
        builder.a_4.j = DismissClickListener.INSTANCE;
        builder.a_4.g = confirmText;
        builder.a_4.h = new LogoutClickListener(this, context);
        // This result is unused; the dialog is shown from the second call.
        builder.a();
        builder.a().show();
    }
}
