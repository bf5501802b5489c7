/*
 * Reaches the LoginActivity through the animation listener that owns this runnable and asks it to
 * capture the login views' heights again.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

/**
 * Runnable that captures the login views' heights.
 */
public final class UpdateLayoutRunnable implements Runnable {
  public final LoginLayoutAnimationListener owner;

  public UpdateLayoutRunnable(LoginLayoutAnimationListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    LoginActivity activity = owner.activity;
    activity.captureViewHeight();
  }
}
