/*
 * Store and profile view model that loads the store list, loads the user's profile with its
 * country and state, and sends profile updates. Each request runs on an io thread and ends in a
 * consumer or error handler that writes into one of the holders. loadStore returns its holder,
 * while the two profile methods return nothing, so callers observe the fields instead. getStores
 * reads whatever loadStore last delivered. Subscriptions join the base class's composite
 * disposable only when it exists.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.request.ProfileUpdateRequest;
import com.obvefen.chickensaladchick.model.api.response.GetProfileDetails;
import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;
import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import com.obvefen.chickensaladchick.model.others.Country;
import com.obvefen.chickensaladchick.model.others.State;
import com.obvefen.chickensaladchick.model.others.Store;

import java.util.ArrayList;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;
import app.shared.contracts.Labeled;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds profile, store and location state; countryList and stateList may be set to null by the
 * clear consumers.
 */
public class StoreViewModel extends BaseViewModel {

    public ResponseLiveData<ProfileUpdateResponse> profileUpdate;
    public ResponseLiveData<GetProfileDetails> profileDetails;
    /**
     * Both lists hold Labeled items and are null after a clear consumer has reset them.
     */
    public MutableLiveData<ArrayList<Labeled>> countryList;
    public MutableLiveData<ArrayList<Labeled>> stateList;
    public ResponseLiveData<GetStoreResponse> storeResponse;
    /**
     * These are plain fields, so changing them notifies no observer.
     */
    public Country selectedCountry;
    public State selectedState;
    public String email;

    public StoreViewModel(UserRepository repository) {
        super(repository);
        profileUpdate = new ResponseLiveData<>(ProfileUpdateResponse.class);
        profileDetails = new ResponseLiveData<GetProfileDetails>(GetProfileDetails.class);
        countryList = new MutableLiveData<>();
        stateList = new MutableLiveData<>();
        storeResponse = new ResponseLiveData<>(GetStoreResponse.class);
    }

    /**
     * Observable for Get Store.
     *
     * @return ResponseLiveData
     */
    public MutableLiveData<GetStoreResponse> loadStore() {
        // subscribeOn applies to the subscription wherever it stands in the chain, so the request
        // still runs on an io thread. StoreResponseConsumer uses postValue, which is valid from
        // any thread.
        Disposable disposable = repository.api.apiService.getStores()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                new StoreResponseConsumer(this),
                                new StoreResponseErrorHandler(this));
        // Without a delegate, the subscription is not tracked here.
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
        return storeResponse;
    }


    /**
     * Returns null until loadStore has delivered a response, or when the reply carries no data.
     * Otherwise it returns the store list inside the stored response.
     */
    public ArrayList<Store> getStores() {
        if (storeResponse.getValue() != null && storeResponse.getValue().getData() != null) {
            return storeResponse.getValue().getData().getStores();
        }
        return null;
    }

    /**
     * Requests the current user's profile; CountryStateResolver picks the country and state before
     * the result arrives in profileDetails.
     */
    public void loadProfileDetails() {
        // CountryStateResolver sees the profile on the io thread, before observeOn hands it to the
        // main thread.
        Disposable disposable = repository.api.apiService.getProfile(repository.getCurrentUserId())
                        .doOnNext(new CountryStateResolver(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new ProfileDetailsConsumer(this),
                                new ProfileDetailsErrorHandler(this));
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Sends the profile form for the current user; the result arrives in profileUpdate.
     */
    public void updateProfile(ProfileUpdateRequest profileUpdateRequest) {
        // The repository's consumer needs its full name, because an unqualified
        // ProfileUpdateConsumer in this package resolves to the same-package class built with this
        // view model.
        Disposable disposable = repository.api.apiService.updateProfile(repository.getCurrentUserId(), profileUpdateRequest)
                        .doOnNext(new app.mobile.core.data.ProfileUpdateConsumer(repository))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new ProfileUpdateConsumer(this),
                                new StoreProfileUpdateErrorHandler(this));
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }
}
