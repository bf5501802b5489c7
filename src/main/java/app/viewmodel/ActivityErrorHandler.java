package app.viewmodel;

/**
 * When loading activities fails, it publishes null in place of a response.
 */
public final class ActivityErrorHandler implements h.a.m.c_2 {
  public final ActivityViewModel viewModel;

  public ActivityErrorHandler(ActivityViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    viewModel.activities.j(null);
  }
}
