/*
 * Animator listener that acts only when the animation ends. It gives the input parent layout
 * params of match-parent width and wrap-content height, then posts UpdateLayoutRunnable on that
 * view.
 */
package app.login.listener;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public class LoginLayoutAnimationListener implements Animator.AnimatorListener {
    public final LoginActivity activity;

    public LoginLayoutAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // match parent width, wrap content height
        ConstraintLayout.LayoutParams largeParams = new ConstraintLayout.LayoutParams(-1, -2);
        // Keeps the old params' topToBottom constraint so the new params stay anchored.
        largeParams.topToBottom = ((ConstraintLayout.LayoutParams) activity.binding.inputParent.getLayoutParams()).topToBottom;
        // Every other constraint and margin of the old params is dropped; only topToBottom is
        // carried over.
        activity.binding.inputParent.setLayoutParams(largeParams);
        // post queues the runnable on the view's message queue, so it runs after this callback
        // returns.
        activity.binding.inputParent.post(new UpdateLayoutRunnable(this));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
