package app.common.ui;

import android.animation.ValueAnimator;

/**
 * Applies each animated colour value to the retry button text.
 */
public class RetryTextColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final NoInternetFragment owner;

    public RetryTextColorAnimator(NoInternetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.retryButton.setTextColor((int) animation.getAnimatedValue());
    }
}
