package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import com.obvefen.chickensaladchick.model.api.response.UserDealsResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;

/**
 * Screen state for the profile and deals data.
 */
public class HomeViewModel extends BaseViewModel {

  public ResponseLiveData<GetBasicProfile> profile;
  public ResponseLiveData<UserDealsResponse> deals;


  public HomeViewModel(UserRepository repository) {
    super(repository);

  }

  @Override
  public void onReady() {
    // Both fields are null until onReady runs; handlers that run earlier would throw.
    profile = new ResponseLiveData<>(GetBasicProfile.class);
    deals = new ResponseLiveData<>(UserDealsResponse.class);
  }
}
