/*
 * Screen shown when the network is unavailable, built on BaseFragment with no binding variable and
 * no view model. Once its view is created, it finds the retry button and saves that button's text
 * colour and text so the animation listeners can restore them. It then hands button clicks to a
 * ClickAnimationListener. createValueAnimator builds the colour animation, which
 * RetryTextColorAnimator applies to the button through this fragment.
 */
package app.common.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.button.MaterialButton;

public class NoInternetFragment extends BaseFragment<ViewDataBinding, BaseViewModel> {
    public MaterialButton retryButton;
    public int originalTextColor;
    public String originalText;
    /**
     * Default duration in milliseconds; createValueAnimator uses its own duration argument
     * instead.
     */
    public int animationDuration = 400;

    public NoInternetFragment() {
        super();
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_nointernet;
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The button is looked up through the activity rather than through view. The next line
            // assumes the lookup returned a button.
            retryButton = getActivity().findViewById(R.id.try_again);
            originalTextColor = retryButton.getCurrentTextColor();
            originalText = retryButton.getText().toString();
            retryButton.setOnClickListener(new ClickAnimationListener(this));
        } else {
            return;
        }
    }

    /**
     * Callers pass colour values rather than resource ids; they are interpolated as ARGB colours.
     */
    public final ValueAnimator createValueAnimator(int primaryColorId, int gray600Id, int animationDuration) {
        // With ArgbEvaluator the ints are blended channel by channel (alpha, red, green, blue)
        // rather than as one packed number, whose plain midpoint would mix channels into an
        // unrelated colour.
        ValueAnimator animator = ValueAnimator.ofInt(primaryColorId, gray600Id)
                .setDuration(animationDuration);
        animator.setEvaluator(new ArgbEvaluator());
        animator.addUpdateListener(new RetryTextColorAnimator(this));
        return animator;
    }
}
