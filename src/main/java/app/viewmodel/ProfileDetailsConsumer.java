package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.GetProfileDetails;

/**
 * Publishes the profile details and keeps the email on the view model.
 */
public final class ProfileDetailsConsumer implements h.a.m.c_2 {
  public final StoreViewModel viewModel;

  public ProfileDetailsConsumer(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    APIResponse response = (GetProfileDetails) value;
    ((d.q.o) viewModel.profileDetails).i(response);
    if (response != null && response.getData() != null) {
      viewModel.email = ((GetProfileDetails.Data) response.getData()).getEmail();
    }
  }
}
