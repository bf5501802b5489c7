/*
 * Holds state for the paged activity feed: the flattened list rows, the last pagination token and
 * first date seen, and the LiveData that the request callbacks write to.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.ActivityResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;
import app.ui.form.ListItem;

import java.util.ArrayList;

public class ActivityViewModel extends BaseViewModel {
  public String pagination = "";
  public int pageSize = 10;
  public String latestDate = "";
  public ResponseLiveData<ActivityResponse> activities = new ResponseLiveData<>(ActivityResponse.class);
  public ArrayList<ListItem> items = new ArrayList<>();

  public ActivityViewModel(UserRepository repository) {
    super(repository);
  }

  @Override
  public void onReady() {
    // A fresh LiveData replaces the one created at construction, so observers must attach after
    // onReady or they watch the discarded instance.
    activities = new ResponseLiveData<>(ActivityResponse.class);
  }


}
