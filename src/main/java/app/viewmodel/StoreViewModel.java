package app.viewmodel;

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

/**
 * Holds profile, store and location state; storeList and nearbyStores may be set to null by the
 * clear consumers.
 */
public class StoreViewModel extends BaseViewModel {

    public ResponseLiveData<ProfileUpdateResponse> profileUpdate;
    public ResponseLiveData<GetProfileDetails> profileDetails;
    public d.q.o<ArrayList<Labeled>> storeList;
    public d.q.o<ArrayList<Labeled>> nearbyStores;
    public ResponseLiveData<GetStoreResponse> storeResponse;
    public Country selectedCountry;
    public State selectedState;
    public String zipCode;

    public StoreViewModel(UserRepository repository) {
        super(repository);
        profileUpdate = new ResponseLiveData<>(ProfileUpdateResponse.class);
        profileDetails = new ResponseLiveData<GetProfileDetails>(GetProfileDetails.class);
        storeList = new d.q.o<>();
        nearbyStores = new d.q.o<>();
        storeResponse = new ResponseLiveData<>(GetStoreResponse.class);
    }

    /**
     * Observable for Get Store.
     *
     * @return ResponseLiveData
     */
    public d.q.o<GetStoreResponse> loadStore() {
        // Unlike the other loaders, the two scheduler calls come in the reverse order here.
        h.a.l.b disposable = repository.apiClient.service.getStores()
                        .b(h.a.k.a.a.a())
                        .g(h.a.p.a.b)
                        .d(
                                new StoreResponseConsumer(this),
                                new ProfileErrorHandler(this));
        // The subscription is only added when a composite is present.
        h.a.l.a compositeDisposable = disposables.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.b(disposable);
        }
        return storeResponse;
    }


    /**
     * Returns the stores from the latest response, or null when there is no response or it has no
     * data.
     */
    public ArrayList<Store> getStores() {
        // The holder's value is read up to three times, so a change between reads may give mixed
        // results.
        if (storeResponse.d() != null && storeResponse.d().getData() != null) {
            return storeResponse.d().getData().getStores();
        }
        return null;
    }
}
