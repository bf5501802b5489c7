/*
 * Exposes one LiveData for OLO token responses, created at construction rather than in onReady;
 * the class itself starts no request.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;

public class OloTokenViewModel extends BaseViewModel {

  public ResponseLiveData<GetOLOTokenResponse> oloToken = new ResponseLiveData<>(GetOLOTokenResponse.class);


  public OloTokenViewModel(UserRepository repository) {
    super(repository);
  }


}
