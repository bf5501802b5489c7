package app.login.listener;

public final class StoreErrorConsumer implements h.a.m.c_2 {

  public final SignUpViewModel viewModel;

  public StoreErrorConsumer(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * On any failure it posts null, so callers see no stores instead of an error.
   */
  @Override
  public final void accept(Object throwable) {
    viewModel.storeResult.i(null);
  }
}
