/*
 * Error callback for the activity feed request. It drops the throwable and sets activities to null
 * with setValue, so it must run on the main thread.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class ActivityErrorHandler implements Consumer {
  public final ActivityViewModel viewModel;

  public ActivityErrorHandler(ActivityViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    viewModel.activities.setValue(null);
  }
}
