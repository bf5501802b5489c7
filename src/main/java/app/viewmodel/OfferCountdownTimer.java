/*
 * CountDownTimer bound to a RewardsViewModel; it feeds that view model's offerCountdown holder.
 */
package app.viewmodel;

import android.os.CountDownTimer;

/**
 * Publishes the remaining milliseconds to offerCountdown on each tick.
 */
public class OfferCountdownTimer extends CountDownTimer {

    public final RewardsViewModel viewModel;

    public OfferCountdownTimer(RewardsViewModel rewardsViewModel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        viewModel = rewardsViewModel;
    }

    /**
     * millisUntilFinished falls by roughly the interval passed to the constructor; createTimer
     * passes 1000.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        viewModel.offerCountdown.setValue(millisUntilFinished);
    }

    /**
     * Publishes -100 in place of a remaining time once the countdown is over.
     */
    @Override
    public void onFinish() {
        viewModel.offerCountdown.setValue(-100L);
    }


}
