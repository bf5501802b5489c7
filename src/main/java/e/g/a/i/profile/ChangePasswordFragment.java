/*
 * Handles the change password form. An update tap checks the network, then validates the three
 * fields, and only then starts a two-step Firebase chain. updatePassword shows the progress frame,
 * disables the form and re-authenticates with the account e-mail and the current password.
 * PasswordReauthListener then sends the new password, and PasswordUpdateListener reports the
 * outcome.
 */
package e.g.a.i.profile;

import android.os.Bundle;
import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;

import app.auth.AuthManager;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.databinding.FormBaseBinding;
import app.ui.helper.AppUtils;

/**
 * Change password screen of an e-mail account: the current password re-authenticates the user,
 * then the new one (typed twice) replaces it.
 */
public class ChangePasswordFragment extends BaseFragment<FormBaseBinding, BaseViewModel>
        implements View.OnClickListener {

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_change_password;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.appBarLayout.titleText.setText(getString(R.string.change_password));
        setClickListeners(this, binding.updateButton, binding.appBarLayout.backButton);
    }

    @Override
    public void onClick(View view) {
        // Both branches need the host activity, for the back press and for the network check, so a
        // detached fragment ignores taps.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.update:
                hideKeyboard();
                if (!AppUtils.isNetworkConnected(getActivity())) {
                    showNoInternet(true, true);
                } else if (validateFields()) {
                    updatePassword();
                }
                break;
        }
    }

    /**
     * The single & runs every check, so all three fields show their errors in one tap.
     */
    public final boolean validateFields() {
        boolean valid = isPasswordValid(binding.currentPasswordLayout)
                & isPasswordValid(binding.newPasswordLayout)
                & isPasswordValid(binding.confirmPasswordLayout);
        // Matching is checked only after all three fields pass, so a mismatch message never
        // replaces a format error. For example, a new password "abc12345" and a confirmation
        // "abc12346" that are both valid put passwords_dont_match on the confirm field and return
        // false.
        if (valid && !AppUtils.getInputText(binding.newPasswordLayout)
                .equals(AppUtils.getInputText(binding.confirmPasswordLayout))) {
            binding.confirmPasswordLayout.setError(getString(R.string.passwords_dont_match));
            return false;
        }
        return valid;
    }

    public final boolean isPasswordValid(TextInputLayout layout) {
        if (!AppUtils.isValidPassword(AppUtils.getInputText(layout))) {
            layout.setError(getString(R.string.invalid_password));
            return false;
        }
        // Turning error display off drops the error view, so the field's spacing returns once its
        // entry is fixed.
        layout.setErrorEnabled(false);
        layout.setError(null);
        return true;
    }

    /**
     * Re-authenticates with the current password; PasswordReauthListener then sets the new one.
     */
    public final void updatePassword() {
        FirebaseUser user = AuthManager.instance.getFirebaseAuth().getCurrentUser();
        // With no signed-in user, nothing happens and no progress is shown, so the form stays
        // enabled.
        if (user == null) {
            return;
        }
        binding.progressFrame.showAndDisable();
        // The credential pairs the account e-mail with the typed current password; a wrong
        // password makes this task fail.
        user.reauthenticate(EmailAuthProvider.getCredential(user.getEmail(),
                AppUtils.getInputText(binding.currentPasswordLayout)))
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new PasswordReauthListener(this, user));
    }
}
