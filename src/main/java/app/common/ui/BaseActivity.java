package app.common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.others.Action;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.mobile.core.AppViewModelFactory;
import app.ui.helper.AppUtils;

/**
 * Base of the app's activities: sets the content view from the subclass layout through data
 * binding, creates the view model with the shared factory and shows the common dialogs.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    public T binding;
    /**
     * binding and viewDataBinding hold the same object and are cleared together.
     */
    public T viewDataBinding;
    public AppViewModelFactory viewModelFactory;
    public AppViewModelFactory app;
    public V viewModel;
    /**
     * The dialog showErrorDialog showed last.
     */
    public AlertDialog dialog;

    public abstract Integer getLayoutId();

    /**
     * Null when the layout has no view model variable.
     */
    public abstract Integer getBindingVariable();

    /**
     * Called once during onCreate, after the binding and the factory are set; may return null.
     */
    public abstract BaseViewModel createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewDataBinding = binding;
        if (binding != null) {
            binding.setLifecycleOwner(this);
        }
        // CSCApplication.instance must be set before any activity is created.
        viewModelFactory = new AppViewModelFactory(CSCApplication.instance.sessionConfig);
        app = viewModelFactory;
        // The cast is unchecked, so createViewModel must return a V or null.
        viewModel = (V) createViewModel();
        if (viewModel != null) {
            // onReady runs before the view model is bound to the layout.
            viewModel.onReady();
            if (binding != null && getBindingVariable() != null) {
                binding.setVariable(getBindingVariable(), viewModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        clearState();
        super.onDestroy();
    }

    /**
     * Drops the references held by the screen; subclasses clear their own fields after calling
     * super.
     */
    public void clearState() {
        binding = null;
        viewDataBinding = null;
        viewModel = null;
    }

    public void navigateToLogin() {
        // An activity that is finishing starts no new screen.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * The positive button sends the user to the login screen when loginOnConfirm is set; the other
     * buttons only close the dialog.
     */
    public void showError(String title, String message, Action[] actions, boolean loginOnConfirm) {
        // Only the positive button gets a listener; negative and neutral just close the dialog.
        showErrorDialog(title, message, actions, loginOnConfirm,
                new LoginPromptListener(loginOnConfirm, this), null, null);
    }

    public void showAlertDialog(String title, String message, Action[] actions, boolean loginOnConfirm) {
        showError(title, message, actions, loginOnConfirm);
    }

    /**
     * Buttons come from the actions, each with the listener of its type; a null listener just
     * closes the dialog.
     */
    public void showErrorDialog(String title, String message, Action[] actions, boolean loginOnConfirm,
                                DialogInterface.OnClickListener positive,
                                DialogInterface.OnClickListener negative,
                                DialogInterface.OnClickListener neutral) {
        // A finishing activity shows no dialog.
        if (isFinishing()) {
            return;
        }
        // Each call makes a new dialog, and the field keeps only the latest one.
        dialog = new AlertDialog.Builder(this).create();
        AppUtils.configureDialog(dialog, title, message, false, false);
        AppUtils.setDialogButtons(dialog, actions, positive, negative, neutral);
        dialog.show();
    }

    /**
     * Puts the offline screen in place of the screen's fragments, or over the whole content when
     * the layout has no fragment container; back removes it when it was added to the back stack.
     */
    public void showNoInternet(boolean addToBackStack, boolean slideAnimations) {
        if (isFinishing()) {
            return;
        }
        // Uses the fragment container when the layout has one, otherwise the activity's whole
        // content view.
        int containerId = findViewById(R.id.fragmentContainer) != null ? R.id.fragmentContainer : android.R.id.content;
        FragmentNavigator navigator = new FragmentNavigator(this, containerId);
        navigator.content = new NoInternetFragment();
        navigator.slideAnimations = slideAnimations;
        navigator.setAddToBackStack(addToBackStack);
        navigator.replaceFragment(null);
    }
}
