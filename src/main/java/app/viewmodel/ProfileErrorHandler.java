package app.viewmodel;

/**
 * When a request fails, it publishes null to zipUpdateResult so observers see the failure.
 */
public final class ProfileErrorHandler implements h.a.m.c_2 {
  public final StoreViewModel viewModel;

  public ProfileErrorHandler(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    viewModel.zipUpdateResult.i(null);
  }
}
