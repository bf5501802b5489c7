/*
 * Success callback for the deals request in HomeViewModel. It publishes the UserDealsResponse to
 * deals with setValue, so it must be delivered on the main thread.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.UserDealsResponse;
import io.reactivex.functions.Consumer;

public final class UserDealsConsumer implements Consumer {
  public final HomeViewModel viewModel;

  public UserDealsConsumer(HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    UserDealsResponse response = (UserDealsResponse) value;
    viewModel.deals.setValue(response);
  }
}
