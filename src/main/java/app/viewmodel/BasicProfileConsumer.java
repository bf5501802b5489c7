/*
 * Success callback for the basic profile request in HomeViewModel. It hands the response to
 * profile with setValue, so it has to be delivered on the main thread.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import io.reactivex.functions.Consumer;

public final class BasicProfileConsumer implements Consumer {
  public final HomeViewModel viewModel;

  public BasicProfileConsumer(HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    GetBasicProfile profile = (GetBasicProfile) value;
    viewModel.profile.setValue(profile);
  }
}
