/*
 * Runnable that sets MainActivity as the splash view model's navigation target; because it uses
 * setValue, it must run on the main thread.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.view.main.MainActivity;

public final class MainActivityLauncher implements Runnable {
  public final SplashViewModel viewModel;

  public MainActivityLauncher(SplashViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void run() {
    viewModel.navigationTarget.setValue(MainActivity.class);
  }
}
