/*
 * Error callback for a profile update in StoreViewModel. Rather than null, it publishes a response
 * built by APIResponse.createInstance from profileUpdate's response class and the throwable, using
 * setValue on the main thread.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.network.ResponseLiveData;
import io.reactivex.functions.Consumer;

public final class StoreProfileUpdateErrorHandler implements Consumer {
  public final StoreViewModel viewModel;

  public StoreProfileUpdateErrorHandler(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    ResponseLiveData profileUpdate = viewModel.profileUpdate;
    profileUpdate.setValue(APIResponse.createInstance(profileUpdate.responseClass, error));
  }
}
