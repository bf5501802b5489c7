/*
 * Error callback for the basic profile request. Instead of null, it publishes a response built by
 * APIResponse.createInstance from profile's response class and the throwable, so failures reach
 * observers through the same LiveData as successes.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.network.ResponseLiveData;
import io.reactivex.functions.Consumer;

public final class BasicProfileErrorHandler implements Consumer {
  public final HomeViewModel viewModel;

  public BasicProfileErrorHandler(HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    ResponseLiveData profile = viewModel.profile;
    profile.setValue(APIResponse.createInstance(profile.responseClass, error));
  }
}
