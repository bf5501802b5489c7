/*
 * When the first linear animator of the exit animation ends, sets the login action button to
 * signUpWithEmailText, so the text changes between the two halves.
 */
package app.login.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public class LoginSubtitleSwapListener extends AnimatorListenerAdapter {
    public final LoginActivity activity;

    public LoginSubtitleSwapListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animation) {
        activity.binding.loginActionButton.setText(activity.signUpWithEmailText);
    }
}
