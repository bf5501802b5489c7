/*
 * Applies each animated integer value as the pixel height of the login input container, so the
 * container's height follows the animation.
 */
package app.login.listener;

import android.animation.ValueAnimator;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

/**
 * Listener class for {@link ValueAnimator.AnimatorUpdateListener} to animate the header height.
 */
public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final LoginActivity activity;

  public HeightAnimatorListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values, for example one built with ofInt, or this cast
    // throws ClassCastException. requestLayout makes the new height take effect.
    activity.binding.inputParent.getLayoutParams().height = (Integer) animation.getAnimatedValue();
    activity.binding.inputParent.requestLayout();
  }
}
