package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import app.network.ResponseLiveData;

/**
 * Turns an error into a response of the profile type so observers of profile can show the failure.
 */
public final class BasicProfileErrorHandler implements h.a.m.c_2 {
  public final HomeViewModel viewModel;

  public BasicProfileErrorHandler(HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    ResponseLiveData profile = viewModel.profile;
    profile.j(APIResponse.createInstance(profile.responseClass, error));
  }
}
