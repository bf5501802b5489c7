package app.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.others.Action;

import app.auth.AuthManager;
import app.auth.AuthResultCallback;
import app.mobile.core.AppViewModelFactory;

/**
 * Base of the app's fragments: inflates the subclass layout through data binding, creates the view
 * model with the shared factory, reports the signed-in state to screens waiting for it and passes
 * dialogs and keyboard handling on to the host activity.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    public T binding;
    public T viewDataBinding;
    public AppViewModelFactory app;
    public AppViewModelFactory viewModelFactory;
    public V viewModel;

    public abstract Integer getLayoutId();

    /**
     * Null when the layout has no view model variable.
     */
    public abstract Integer getBindingVariable();

    /**
     * Called each time the view is created, after the binding and the factory are set; may return
     * null.
     */
    public abstract BaseViewModel createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, so the factory survives when the view is recreated.
        viewModelFactory = new AppViewModelFactory(CSCApplication.instance.sessionConfig);
        app = viewModelFactory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, since the fragment manager adds the view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewDataBinding = binding;
        // Layouts without a binding class are inflated plainly and leave the binding null.
        View view = binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(), container, false);
        // Runs on each view creation, so onReady is called every time.
        viewModel = (V) createViewModel();
        if (viewModel != null) {
            viewModel.onReady();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            // The view's owner, so binding updates stop when the view is destroyed even if the
            // fragment lives on.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            if (viewModel != null && getBindingVariable() != null) {
                binding.setVariable(getBindingVariable(), viewModel);
            }
        }
        // Delivered once the view is started, so the subclass has finished its own onViewCreated.
        if (this instanceof AuthResultCallback) {
            // Each view creation adds a new observer tied to that view, so none outlives it.
            AuthManager.instance.loggedInState.observe(getViewLifecycleOwner(),
                    new AuthStateObserver((AuthResultCallback) this));
        }
    }

    @Override
    public void onDestroyView() {
        // Only the view references are dropped; the view model is kept.
        reset();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hide and show changes reach onVisibilityChanged.
        onVisibilityChanged(!hidden);
    }

    /**
     * Drops the references to the view; subclasses clear their own fields after calling super.
     */
    public void reset() {
        binding = null;
        viewDataBinding = null;
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void hideKeyboard() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideKeyboard();
        }
    }

    public void showNoInternet(boolean addToBackStack, boolean slideAnimations) {
        // Does nothing outside a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showNoInternet(addToBackStack, slideAnimations);
        }
    }

    public void showError(String title, String message, Action[] actions, boolean loginOnConfirm) {
        // Does nothing outside a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showError(title, message, actions, loginOnConfirm);
        }
    }

    public void showResponseDialog(String title, String message, Action[] actions, boolean loginOnConfirm) {
        showError(title, message, actions, loginOnConfirm);
    }
}
