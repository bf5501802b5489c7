package app.viewmodel;

/**
 * When the profile details request fails, it publishes null to profileDetails.
 */
public final class ProfileStateErrorHandler implements h.a.m.c_2 {
  public final StoreViewModel viewModel;

  public ProfileStateErrorHandler(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    viewModel.profileDetails.i(null);
  }
}
