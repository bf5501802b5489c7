/*
 * Success callback for the profile details request in StoreViewModel. It uses postValue, so it may
 * run on any thread, and even a null response is posted. When data is present, it copies the email
 * into the view model.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.GetProfileDetails;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

public final class ProfileDetailsConsumer implements Consumer {
  public final StoreViewModel viewModel;

  public ProfileDetailsConsumer(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    APIResponse response = (GetProfileDetails) value;
    ((MutableLiveData) viewModel.profileDetails).postValue(response);
    if (response != null && response.getData() != null) {
      viewModel.email = ((GetProfileDetails.Data) response.getData()).getEmail();
    }
  }
}
