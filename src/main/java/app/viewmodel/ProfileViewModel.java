/*
 * Profile view model that sends profile updates and looks up a zip code for a location, exposing
 * each result through a LiveData holder. Both methods take the same path: the work runs on an io
 * thread and delivery moves to the main thread. There a success consumer or an error handler
 * writes into the holder the method returns. Subscriptions join the base class's composite
 * disposable only when it exists. onReady rebuilds only storeLocation, so profileUpdate and
 * message keep their observers.
 */
package app.viewmodel;

import android.location.Location;

import com.obvefen.chickensaladchick.model.api.request.ProfileUpdateRequest;
import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import com.obvefen.chickensaladchick.model.api.response.StoreLocationResponse;
import com.obvefen.chickensaladchick.model.others.StoreDetails;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.ProfileUpdateConsumer;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileViewModel extends BaseViewModel {
    public ResponseLiveData<ProfileUpdateResponse> profileUpdate;
    public ResponseLiveData<StoreLocationResponse> storeLocation;
    public StoreDetails storeDetails;
    /**
     * Carries the zip code from getZipcode, or null after any failure of that lookup.
     */
    public MutableLiveData<String> message;

    public ProfileViewModel(UserRepository repository) {
        super(repository);
        profileUpdate = new ResponseLiveData<ProfileUpdateResponse>(ProfileUpdateResponse.class);
        storeLocation = new ResponseLiveData<StoreLocationResponse>(StoreLocationResponse.class);
        message = new MutableLiveData<>();
    }


    @Override
    public void onReady() {
        storeLocation = new ResponseLiveData<StoreLocationResponse>(StoreLocationResponse.class);
    }


    /*ProfileUpdate*/
    public MutableLiveData<ProfileUpdateResponse> updateProfile(final ProfileUpdateRequest profileUpdateRequest) {
        String userId = repository.getCurrentUserId();
        // The repository's ProfileUpdateConsumer sees each response on the io thread, before the
        // no-op step and before delivery to the main thread.
        Disposable disposable = repository.api.apiService.updateProfile(userId, profileUpdateRequest)
                        .doOnNext(new ProfileUpdateConsumer(repository))
                        .doOnNext(ProfileUpdateNoOp.instance)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new ProfileUpdateConsumer2(this),
                                new ProfileUpdateErrorHandler(this));
        // When the delegate is null, the subscription is not tracked here.
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
        return profileUpdate;
    }

    /**
     * Looks up the zip code of a location off the main thread; the result, or null when none is
     * found, arrives in message.
     */
    public MutableLiveData<String> getZipcode(Location location) {
        // In RxJava 2, fromCallable turns a null return into a NullPointerException error. A null
        // from the callable therefore reaches MessageClearConsumer and ends in a null message, as
        // any other lookup failure does.
        Disposable disposable = Observable.fromCallable(new ZipcodeCallable(location))
                        .doOnNext(new NullCheckConsumer(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new MessageConsumer(this),
                                new MessageClearConsumer(this));
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
        // Returns the holder at once. The value is set later on the main thread.
        return message;
    }
}
