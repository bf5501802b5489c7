/*
 * Runs the password reset request from one screen. onCreate shows the form and builds a progress
 * dialog that cannot be cancelled. A continue tap checks connectivity, then the e-mail, and only
 * then shows that dialog and calls Firebase sendPasswordResetEmail. The result is delivered on the
 * main thread to ForgotPasswordCompleteListener, which receives this activity, whose
 * progressDialog and toggleViews are public.
 */
package com.obvefen.chickensaladchick.view.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.tasks.TaskExecutors;

import app.auth.AuthManager;
import app.common.ui.BaseActivity;
import app.common.ui.BaseViewModel;
import app.databinding.ResetPasswordBinding;
import app.login.listener.ForgotPasswordCompleteListener;
import app.ui.helper.AppUtils;

/**
 * Forgot password screen: checks the e-mail, asks Firebase to send the reset link, then shows the
 * success text in place of the form. Failures are shown by ForgotPasswordCompleteListener.
 */
public class ForgotPasswordActivity extends BaseActivity<ResetPasswordBinding, BaseViewModel>
        implements View.OnClickListener {

    public ProgressDialog progressDialog;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public Integer getBindingVariable() {
        // No binding variable or view model is supplied; the screen works directly on the
        // binding's views.
        return null;
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The success views start hidden and the form starts shown; the arguments are given in the
        // order success, then form.
        toggleViews(View.GONE, View.VISIBLE);
        setClickListeners(this, binding.continueButton, binding.appBar.backButton);

        // Not cancelable, so the request can only end through ForgotPasswordCompleteListener.
        ProgressDialog mProgressDialog = new ProgressDialog(this, R.style.App_Progress);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        progressDialog = mProgressDialog;
    }

    /**
     * Shows the success icon and text with the first visibility and the e-mail form with the second.
     */
    public void toggleViews(int successVisibility, int formVisibility) {
        binding.imageView.setVisibility(successVisibility);
        binding.successText.setVisibility(successVisibility);
        binding.instructionText.setVisibility(formVisibility);
        binding.emailInput.setVisibility(formVisibility);
        binding.continueButton.setVisibility(formVisibility);
    }

    public final boolean isEmailValid() {
        // The same trimmed text is read again when sending, so the address sent is the one that
        // passed this check.
        if (!AppUtils.isValidEmail(AppUtils.getTrimmedText(binding.emailInput))) {
            binding.emailInput.setError(getString(R.string.invalid_email));
            return false;
        }
        // Turning error display off removes the message, and the space it took, left over from an
        // earlier bad attempt.
        binding.emailInput.setErrorEnabled(false);
        binding.emailInput.setError(null);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.continue_btn:
                hideKeyboard();
                // An offline tap stops before validation, so no error is put on the field.
                if (!AppUtils.isNetworkConnected(this)) {
                    showNoInternet(true, true);
                    return;
                }
                if (isEmailValid()) {
                    // The dialog is shown before the request, so it covers the whole call until
                    // the listener ends it.
                    progressDialog.show();
                    // TaskExecutors.MAIN_THREAD makes the listener run on the UI thread, where it
                    // can touch views.
                    AuthManager.instance.getFirebaseAuth()
                            .sendPasswordResetEmail(AppUtils.getTrimmedText(binding.emailInput))
                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ForgotPasswordCompleteListener(this));
                }
                break;
        }
    }
}
