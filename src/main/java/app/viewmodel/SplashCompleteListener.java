package app.viewmodel;

/**
 * Continues to main once sign-in completes, whether it succeeded or failed.
 */
public final class SplashCompleteListener implements e.e.a.c.o.c_2 {
  public final SplashViewModel viewModel;

  public SplashCompleteListener(SplashViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void a(e.e.a.c.o.g_2 task) {
    viewModel.navigateToMain();
  }
}
