/*
 * When an animation ends, restores the retry button text saved by NoInternetFragment.
 * onViewCreated must already have set retryButton and originalText.
 */
package app.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RetryTextResetListener extends AnimatorListenerAdapter {
    public final NoInternetFragment owner;

    public RetryTextResetListener(NoInternetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.retryButton.setText(owner.originalText);
    }
}
