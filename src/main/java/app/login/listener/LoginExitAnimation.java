/*
 * Runnable for the exit transition. It clears focus from both inputs, then plays linear animators
 * from 255 to 0 and from 0 to 255 for half the duration each; LoginSubtitleSwapListener changes
 * the button text between them. Alongside these, the offset and button-width animators shrink from
 * the full values to the collapsed ones.
 */
package app.login.listener;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public final class LoginExitAnimation implements Runnable {
    public final LoginActivity activity;

    public LoginExitAnimation(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void run() {
        LoginActivity loginActivity = this.activity;
        // getEditText is dereferenced without a check, so both inputs must contain an edit text.
        loginActivity.binding.emailInput.getEditText().clearFocus();
        loginActivity.binding.passwordInput.getEditText().clearFocus();

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator createLinearAnimator = loginActivity.createLinearAnimator(255, 0, loginActivity.animationDuration / 2);
        createLinearAnimator.addListener(new LoginSubtitleSwapListener(loginActivity));
        animatorSet.play(createLinearAnimator).before(loginActivity.createLinearAnimator(0, 255, loginActivity.animationDuration / 2));
        // No listener is attached to the offset animator here, unlike in the enter animation.
        animatorSet.playTogether(loginActivity.createOffsetAnimator(loginActivity.viewHeight, loginActivity.collapsedHeight, loginActivity.animationDuration), loginActivity.createInterpolatedAnimator(loginActivity.actionButtonWidth, loginActivity.collapsedButtonWidth, loginActivity.animationDuration));
        animatorSet.start();
    }
}
