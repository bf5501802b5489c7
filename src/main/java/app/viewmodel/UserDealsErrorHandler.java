/*
 * Error callback for the deals request. Instead of null, it publishes a response built by
 * APIResponse.createInstance from deals' response class and the throwable, so deal observers see
 * failures through the same LiveData.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.network.ResponseLiveData;
import io.reactivex.functions.Consumer;

public final class UserDealsErrorHandler implements Consumer {
  public final HomeViewModel viewModel;

  public UserDealsErrorHandler(HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    ResponseLiveData deals = viewModel.deals;
    deals.setValue(APIResponse.createInstance(deals.responseClass, error));
  }
}
