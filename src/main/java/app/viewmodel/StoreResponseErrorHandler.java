package app.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * When a request fails, it publishes null to storeResponse so observers see the failure.
 */
public final class StoreResponseErrorHandler implements Consumer {
  public final StoreViewModel viewModel;

  public StoreResponseErrorHandler(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    // postValue may run on any thread; the Throwable is dropped, so observers see only null.
    viewModel.storeResponse.postValue(null);
  }
}
