/*
 * Sets the login action button's layout width to each animated integer value, so the button's
 * width follows the animation frame by frame.
 */
package app.login.listener;

import android.animation.ValueAnimator;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

/**
 * Listener class for {@link ValueAnimator.AnimatorUpdateListener} to animate the text view width.
 */
public final class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final LoginActivity activity;

  public WidthAnimatorListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values or the cast throws. requestLayout is needed because
    // changing LayoutParams alone does not re-measure the view.
    activity.binding.loginActionButton.getLayoutParams().width = (Integer) animation.getAnimatedValue();
    activity.binding.loginActionButton.requestLayout();
  }
}
