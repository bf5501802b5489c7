/*
 * When the first linear animator of the enter animation ends, sets the login action button to
 * logInText, so the text changes between the two halves.
 */
package app.login.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public class LoginTitleSwapListener extends AnimatorListenerAdapter {
    public final LoginActivity activity;

    public LoginTitleSwapListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animation) {
        activity.binding.loginActionButton.setText(activity.logInText);
    }
}
