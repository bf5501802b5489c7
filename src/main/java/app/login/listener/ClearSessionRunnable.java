package app.login.listener;

import app.auth.AuthManager;

/**
 * Runnable that asks {@link AuthManager} to load the verification state.
 */
public final class ClearSessionRunnable implements Runnable {

  /**
   * Stateless, so one shared instance can be posted and removed by identity.
   */
  public static final ClearSessionRunnable INSTANCE = new ClearSessionRunnable();

  @Override
  public final void run() {
    AuthManager.instance.loadVerificationState();
  }
}
