package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.network.ResponseLiveData;

/**
 * Turns an error into a response of the deals type so observers of deals can show the failure.
 */
public final class ActivityLoadErrorHandler implements h.a.m.c_2 {
  public final HomeViewModel viewModel;

  public ActivityLoadErrorHandler(HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    ResponseLiveData deals = viewModel.deals;
    deals.j(APIResponse.createInstance(deals.responseClass, error));
  }
}
