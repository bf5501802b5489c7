/*
 * Runnable that plays the enter transition on LoginActivity. A linear animator runs from 255 to 0,
 * and then one from 0 back to 255, each for half the duration; LoginTitleSwapListener changes the
 * button text when the first one ends. At the same time, an offset animator and a button-width
 * animator run from the collapsed values to the full ones over the whole duration.
 */
package app.login.listener;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

import java.util.Objects;

public final class LoginEnterAnimation implements Runnable {
    public final LoginActivity activity;

    public LoginEnterAnimation(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void run() {
        LoginActivity loginActivity = this.activity;
        Objects.requireNonNull(loginActivity);
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator createLinearAnimator = loginActivity.createLinearAnimator(255, 0, loginActivity.animationDuration / 2);
        createLinearAnimator.addListener(new LoginTitleSwapListener(loginActivity));
        // Each half takes animationDuration / 2, so a duration of 600 gives two halves of 300 that
        // together match the full-length animators. Integer division drops any remainder, so 601
        // also gives 300 + 300.
        animatorSet.play(createLinearAnimator).before(loginActivity.createLinearAnimator(0, 255, loginActivity.animationDuration / 2));
        // Offset goes from collapsedHeight to viewHeight, the reverse of the exit animation's direction.
        ValueAnimator createOffsetAnimator = loginActivity.createOffsetAnimator(loginActivity.collapsedHeight, loginActivity.viewHeight, loginActivity.animationDuration);
        // When the offset animator ends, LoginLayoutAnimationListener replaces the input parent's
        // layout params.
        createOffsetAnimator.addListener(new LoginLayoutAnimationListener(loginActivity));
        animatorSet.playTogether(createOffsetAnimator, loginActivity.createInterpolatedAnimator(loginActivity.collapsedButtonWidth, loginActivity.actionButtonWidth, loginActivity.animationDuration));
        animatorSet.start();
    }
}
