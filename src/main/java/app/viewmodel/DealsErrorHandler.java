package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.network.ResponseLiveData;

/**
 * Turns an error into a response of the profileUpdate type and publishes it there, not to any
 * deals data.
 */
public final class DealsErrorHandler implements h.a.m.c_2 {
  public final StoreViewModel viewModel;

  public DealsErrorHandler(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    ResponseLiveData profileUpdate = viewModel.profileUpdate;
    profileUpdate.j(APIResponse.createInstance(profileUpdate.responseClass, error));
  }
}
