/*
 * Turns any store-loading error into a null storeResult, which getStoreList then reports as null.
 */
package app.login.listener;

import io.reactivex.functions.Consumer;

public final class StoreErrorConsumer implements Consumer {

  public final SignUpViewModel viewModel;

  public StoreErrorConsumer(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object throwable) {
    viewModel.storeResult.postValue(null);
  }
}
