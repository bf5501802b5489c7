package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;
import com.obvefen.chickensaladchick.model.others.Store;

import app.api.ApiClient;
import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;
import app.shared.contracts.Labeled;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class SignUpViewModel extends BaseViewModel{

  public ResponseLiveData<SignUpResponse> signUpResult = new ResponseLiveData<>(SignUpResponse.class);
  public d.q.o<ArrayList<Labeled>> statesLiveData = new d.q.o<>();
  public d.q.o<ArrayList<Labeled>> storesLiveData = new d.q.o<>();
  public d.q.o<Labeled> selectedState = new d.q.o<>();


  public ResponseLiveData<GetStoreResponse> storeResult = new ResponseLiveData<>(GetStoreResponse.class);

  public SignUpViewModel(UserRepository repository) {
    super(repository);
  }

  /**
   * Results arrive on the main thread, and the returned LiveData is updated later by the
   * consumers; each call starts a new request.
   */
  public d.q.o<GetStoreResponse> getStores2() {

    h.a.l.b disposable = ApiClient.getStores()
            .b(h.a.k.a.a.a())
            .g(h.a.p.a.b)
            .d(new StoreResponseConsumer(this), new StoreErrorConsumer(this));
    h.a.l.a compositeDisposable = disposableHolder.compositeDisposable;
    if (compositeDisposable != null) {
      compositeDisposable.b(disposable);
    }


    return storeResult;
  }

  public ArrayList<Store> getStoreList() {

    // Null means no response or no data yet; callers must also treat an empty list as not loaded.
    return (storeResult.d()!=null && storeResult.d().getData()!=null) ? storeResult.d().getData().getStores() : null;
  }

}
