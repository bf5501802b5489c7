/*
 * Animator listener bound to a NoInternetFragment. When an animation ends, it checks the
 * fragment's activity for a network connection. If one exists and that activity is a MainActivity,
 * it calls selectTab(-1) on it. Start and repeat callbacks are ignored, and so are cancel
 * callbacks.
 */
package app.common.ui;

import android.animation.Animator;

import app.ui.helper.AppUtils;

import com.obvefen.chickensaladchick.view.main.MainActivity;

public class MainNavigationAnimationListener implements Animator.AnimatorListener {
    public final NoInternetFragment owner;

    public MainNavigationAnimationListener(NoInternetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (AppUtils.isNetworkConnected(owner.getActivity())) {
            if (owner.getActivity() instanceof MainActivity) {
                ((MainActivity) owner.getActivity()).selectTab(-1);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
