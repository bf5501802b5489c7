package app.login.listener;

import android.animation.ValueAnimator;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

/**
 * Listener class for {@link ValueAnimator.AnimatorUpdateListener} to animate the text color alpha.
 */
public final class TextColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final LoginActivity activity;

  public TextColorAnimatorListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // Replaces only the alpha byte and keeps the RGB. For example, alpha 0x80 on 0xFF112233 gives
    // 0x80112233.
    final int alpha = (Integer) animation.getAnimatedValue();
    // actionTextColor holds the current ARGB text color, which LoginLayoutRunnable captures first.
    activity.actionTextColor = (alpha << 24) | (activity.actionTextColor & 0x00ffffff);
    activity.binding.loginActionButton.setTextColor(activity.actionTextColor);
  }
}
