/*
 * Hosts the More screen, with a list of menu rows plus sign-up/login and logout controls. When
 * AuthResultCallback.onResult arrives, it rebuilds the adapter and the section decoration for
 * either the user or the guest item array. Row taps go through ItemClickListener back into the
 * open* methods here, which push a new fragment through MainActivity's FragmentNavigator.
 * AuthManager's unread-badge LiveData is observed from onViewCreated, and the logout dialog hands
 * confirmation to LogoutClickListener. targetScreen, userMode and loggedIn are state that those
 * helper classes read and write.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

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

public class MoreFragment extends BaseFragment<MoreItemsBaseBinding, BaseViewModel> implements MoreAdapter.MoreItemListener, View.OnClickListener, AuthResultCallback {


    /**
     * This is replaced on each onResult call; LoginObserver and LogoutClickListener use it
     * directly.
     */
    public MoreAdapter adapter;
    public static final int NONE = 0;
    public boolean loggedIn;
    public boolean userMode = false;
    /**
     * ItemClickListener sets this screen code just before calling openInfoPage; a value of -1
     * makes openInfoPage do nothing.
     */
    public int targetScreen;
    public SessionViewModel sessionViewModel;
    public MoreItemsBaseBinding binding;

    /**
     * Registered in onViewCreated, it forwards badge values into loggedIn and the adapter.
     */
    public Observer<Boolean> loginObserver = new LoginObserver(this);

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
        return sessionViewModel = new ViewModelProvider(this, viewModelFactory).get(SessionViewModel.class);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = this.viewDataBinding;
        setClickListeners(this, binding.signUpLoginLayout, binding.userLogoutLayout);
        binding.tvVersion.setText(getString(R.string.version, "3.2.0(1410)"));
        // The LiveData is created here if it does not exist yet, so the observe call below never
        // meets a null field.
        AuthManager authManager = AuthManager.instance;
        if (authManager.unreadBadgeState == null) {
            authManager.unreadBadgeState = new MutableLiveData<>();
        }
        // Binding to the view lifecycle removes the observer when the view is destroyed, so
        // updates never reach a destroyed view.
        authManager.unreadBadgeState.observe(getViewLifecycleOwner(), loginObserver);
    }


    /*
    * Sign up / login and logout click listener
    * */
    @Override
    public void onClick(View view) {
        // A detached fragment has no activity to start intents from or to read strings with, so
        // the click is ignored.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.sign_up_login_layout:
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class).
                        putExtra("B_START_FRESH_FLOW", true));
                break;
            case R.id.user_logout_layout:
                // Logout is offered only with connectivity; the dialog performs the sign-out only
                // on confirmation.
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

    @Override
    public void onResult(boolean success) {
        // Removing every decoration first stops repeated results from stacking gaps, since each
        // branch adds its own decoration.
        while (binding.moreItemsList.getItemDecorationCount() > 0) {
            binding.moreItemsList.removeItemDecorationAt(0);
        }
        if(success) {
            // Success selects the user item array and the user-mode layout; loggedIn carries the
            // last badge value into the new adapter.
            adapter = new MoreAdapter(getActivity(), getActivity().getResources().getStringArray(R.array.user_more_items), this,loggedIn,true);
            // The earlier result's decoration was removed above, so only this one is on the
            // list.
            binding.moreItemsList.addItemDecoration(new SectionDividerDecoration(getActivity(), true));
            userMode = true;
            binding.signUpLoginLayout.setVisibility(View.GONE);
            binding.userLogoutLayout.setVisibility(View.VISIBLE);
        }
        else {
            adapter = new MoreAdapter(getActivity(), getActivity().getResources().getStringArray(R.array.guest_more_items), this,loggedIn,false);
            binding.moreItemsList.addItemDecoration(new SectionDividerDecoration(getActivity(), false));
            userMode = false;
            binding.signUpLoginLayout.setVisibility(View.VISIBLE);
            binding.userLogoutLayout.setVisibility(View.GONE);
        }
        binding.moreItemsList.setHasFixedSize(true);
        binding.moreItemsList.setNestedScrollingEnabled(false);
        // Setting a new adapter makes the list rebind every row with the chosen mode's
        // backgrounds.
        binding.moreItemsList.setAdapter(adapter);
        binding.moreItemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public final void openInfoPage() {
        if (targetScreen != -1) {
            WebPageFragment webPageFragment = WebPageFragment.newInstance(targetScreen);
            // Navigation happens only when the host is MainActivity; otherwise the tap has no
            // effect.
            if (getActivity() instanceof MainActivity) {
                FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
                navigator.content = webPageFragment;
                navigator.addToBackStack = true;
                navigator.slideAnimations = true;
                // The navigator's fields are set before replaceFragment, which reads them; each
                // open* method repeats the same steps.
                navigator.replaceFragment(null);
            }
        }
    }

    public final void openViewActivityScreen() {
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
            navigator.content = new ActivitiesFragment();
            navigator.addToBackStack = true;
            navigator.slideAnimations = true;
            navigator.replaceFragment(null);
        }
    }

    public final void openMessageInbox() {
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
            MessageInboxFragment messageInboxFragment = new MessageInboxFragment();
            // The inbox is tagged with its origin under the "from" key before it is shown.
            Bundle bundle = new Bundle();
            bundle.putString("from", "More");
            messageInboxFragment.setArguments(bundle);
            navigator.content = messageInboxFragment;
            navigator.addToBackStack = true;
            navigator.slideAnimations = true;
            navigator.replaceFragment(null);
        }
    }

    public final void openEditProfile() {
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
            navigator.content = new ProfileFragment();
            navigator.addToBackStack = true;
            navigator.slideAnimations = true;
            navigator.replaceFragment(null);
        }
    }

    /**
     * Cancel only dismisses the dialog; confirm signs out through LogoutClickListener, which
     * receives this fragment and the given context.
     */
    public final void showLogoutDialog(Context context, String title, String message, String confirmText, String cancelText) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(cancelText, DismissClickListener.INSTANCE);
        builder.setPositiveButton(confirmText, new LogoutClickListener(this, context));
        builder.create();
        builder.create().show();
    }
}
