/*
 * Holds the sign-up screen's state as live data: the sign-up result, the country and state lists,
 * the default country and the store response. It also loads stores from the API. The request runs
 * on an I/O thread and is delivered on the main thread to StoreResponseConsumer or
 * StoreErrorConsumer. The subscription is added to disposableHolder's composite.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;
import com.obvefen.chickensaladchick.model.others.Store;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;
import app.shared.contracts.Labeled;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public class SignUpViewModel extends BaseViewModel{

  public ResponseLiveData<SignUpResponse> signUpResult = new ResponseLiveData<>(SignUpResponse.class);
  public MutableLiveData<ArrayList<Labeled>> countries = new MutableLiveData<>();
  public MutableLiveData<ArrayList<Labeled>> states = new MutableLiveData<>();
  public MutableLiveData<Labeled> defaultCountry = new MutableLiveData<>();


  public ResponseLiveData<GetStoreResponse> storeResult = new ResponseLiveData<>(GetStoreResponse.class);

  public SignUpViewModel(UserRepository repository) {
    super(repository);
  }

  public MutableLiveData<GetStoreResponse> loadStores() {

    // subscribeOn picks the I/O thread for the request wherever it appears in the chain, while
    // observeOn puts both consumers on the main thread.
    Disposable disposable = repository.api.apiService.getStores()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new StoreResponseConsumer(this), new StoreErrorConsumer(this));
    CompositeDisposable compositeDisposable = disposableHolder.delegate;
    // When the holder has no composite, the subscription still runs but is not tracked.
    if (compositeDisposable != null) {
      compositeDisposable.add(disposable);
    }


    // storeResult is returned before any response arrives, so callers observe it for the result.
    return storeResult;
  }

  public ArrayList<Store> getStoreList() {

    // Returns null, not an empty list, when no response has arrived, the error path posted null,
    // or the response has no data. Callers must null-check.
    return (storeResult.getValue()!=null && storeResult.getValue().getData()!=null) ? storeResult.getValue().getData().getStores() : null;
  }

}
