/*
 * Loads the home screen's basic profile and deals for the current user. onReady must run first,
 * because the success and error callbacks write into the profile and deals holders it creates.
 * Each request runs on the io scheduler and delivers on the main thread to a consumer and
 * error-handler pair that fill the matching LiveData. Its Disposable joins the shared disposables
 * container.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import com.obvefen.chickensaladchick.model.api.response.UserDealsResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeViewModel extends BaseViewModel {

  public ResponseLiveData<GetBasicProfile> profile;
  public ResponseLiveData<UserDealsResponse> deals;


  public HomeViewModel(UserRepository repository) {
    super(repository);

  }

  @Override
  public void onReady() {
    profile = new ResponseLiveData<>(GetBasicProfile.class);
    deals = new ResponseLiveData<>(UserDealsResponse.class);
  }

  /**
   * Requests the current user's basic profile; the repository keeps the name and points, and the
   * result arrives in profile.
   */
  public void loadBasicProfile() {
    Disposable disposable = repository.api.apiService.getBasicProfile(repository.getCurrentUserId())
        .doOnNext(new app.mobile.core.data.BasicProfileConsumer(repository))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BasicProfileConsumer(this),
            new BasicProfileErrorHandler(this));
    CompositeDisposable compositeDisposable = disposables.delegate;
    // The disposable is tracked only while disposables.delegate is non-null; otherwise the request
    // still runs, but nothing holds it for later disposal.
    if (compositeDisposable != null) {
      compositeDisposable.add(disposable);
    }
  }

  /**
   * Requests the current user's deals; the result arrives in deals.
   */
  public void loadUserDeals() {
    Disposable disposable = repository.api.apiService.getDeals(repository.getCurrentUserId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new UserDealsConsumer(this),
            new UserDealsErrorHandler(this));
    CompositeDisposable compositeDisposable = disposables.delegate;
    if (compositeDisposable != null) {
      compositeDisposable.add(disposable);
    }
  }
}
