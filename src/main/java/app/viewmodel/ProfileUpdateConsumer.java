package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;

/**
 * Passes each profile update response to the view model's profileUpdate live data.
 */
public final class ProfileUpdateConsumer implements h.a.m.c_2 {
  public final StoreViewModel viewModel;

  public ProfileUpdateConsumer(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    ProfileUpdateResponse response = (ProfileUpdateResponse) value;
    viewModel.profileUpdate.j(response);
  }
}
