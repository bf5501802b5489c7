/*
 * Success callback for a profile update in StoreViewModel. It publishes the ProfileUpdateResponse
 * to profileUpdate with setValue, so it must be delivered on the main thread.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import io.reactivex.functions.Consumer;

public final class ProfileUpdateConsumer implements Consumer {
  public final StoreViewModel viewModel;

  public ProfileUpdateConsumer(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    ProfileUpdateResponse response = (ProfileUpdateResponse) value;
    viewModel.profileUpdate.setValue(response);
  }
}
