package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;

/**
 * Passes the basic profile response to the profile live data.
 */
public final class BasicProfileConsumer implements h.a.m.c_2 {
  public final HomeViewModel viewModel;

  public BasicProfileConsumer(HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    GetBasicProfile profile = (GetBasicProfile) value;
    viewModel.profile.j(profile);
  }
}
