/*
 * Focus listener: on gaining focus it clears the email input's error, and on losing focus it runs
 * isEmailValid, ignoring the result. In both cases it then calls captureViewHeight.
 */
package app.login.listener;

import android.view.View;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void onFocusChange(View view, boolean z) {
        LoginActivity loginActivity = this.activity;
        if (z) {
            loginActivity.binding.emailInput.setError(null);
        } else {
            loginActivity.isEmailValid();
        }
        loginActivity.captureViewHeight();
    }
}
