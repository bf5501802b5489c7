package app.common.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cardeeo.chickensaladchick.R;

/**
 * Retry click on the offline screen: fades the button text colour, then restores the label and
 * returns to the main screen if the network is back.
 */
public class ClickAnimationListener implements View.OnClickListener {
    public final NoInternetFragment owner;

    public ClickAnimationListener(NoInternetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ValueAnimator animator = owner.createValueAnimator(
                ContextCompat.getColor(view.getContext(), R.color.colorPrimary),
                ContextCompat.getColor(view.getContext(), R.color.gray600), owner.animationDuration);
        animator.addListener(new RetryTextResetListener(owner));
        animator.addListener(new MainNavigationAnimationListener(owner));
        animator.start();
    }
}
