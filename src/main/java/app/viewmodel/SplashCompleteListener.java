/*
 * Completion listener for the splash sign-in path. It navigates to main whether the task succeeded
 * or failed, since the task is never inspected.
 */
package app.viewmodel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SplashCompleteListener implements OnCompleteListener {
  public final SplashViewModel viewModel;

  public SplashCompleteListener(SplashViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onComplete(Task task) {
    viewModel.navigateToMain();
  }
}
