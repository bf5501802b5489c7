/*
 * Error callback for the profile details request. It ignores the throwable and posts null, so
 * observers of profileDetails receive null on failure.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class ProfileDetailsErrorHandler implements Consumer {
  public final StoreViewModel viewModel;

  public ProfileDetailsErrorHandler(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    viewModel.profileDetails.postValue(null);
  }
}
