package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.request.ProfileUpdateRequest;
import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import com.obvefen.chickensaladchick.model.api.response.StoreLocationResponse;
import com.obvefen.chickensaladchick.model.others.StoreDetails;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.ProfileUpdateConsumer;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;

/**
 * Holds profile-update and store-location results for the screen, each as a response holder typed
 * by its response class.
 */
public class ProfileViewModel extends BaseViewModel {
    public ResponseLiveData<ProfileUpdateResponse> profileUpdate;
    public ResponseLiveData<StoreLocationResponse> storeLocation;
    public StoreDetails storeDetails;
    public d.q.o<String> message;

    public ProfileViewModel(UserRepository repository) {
        super(repository);
        profileUpdate = new ResponseLiveData<ProfileUpdateResponse>(ProfileUpdateResponse.class);
        storeLocation = new ResponseLiveData<StoreLocationResponse>(StoreLocationResponse.class);
        message = new d.q.o<>();
    }


    /**
     * Replaces storeLocation with a fresh holder, so observers of the old instance get nothing
     * further.
     */
    @Override
    public void onReady() {
        storeLocation = new ResponseLiveData<StoreLocationResponse>(StoreLocationResponse.class);
    }


    /*ProfileUpdate*/
    public d.q.o<ProfileUpdateResponse> updateProfile(final ProfileUpdateRequest profileUpdateRequest) {
        // The request is sent for whichever user the repository reports as current at call time.
        String userId = repository.getCurrentUserId();
        h.a.l.b disposable = repository.apiClient.service.updateProfile(userId, profileUpdateRequest)
                        .a(new ProfileUpdateConsumer(repository))
                        .a(ProfileUpdateNoOp.instance)
                        .g(h.a.p.a.b)
                        .b(h.a.k.a.a.a())
                        .d(
                                new ProfileUpdateConsumer2(this),
                                new ProfileUpdateErrorHandler(this));
        // The subscription is only tracked when a composite exists; otherwise it is never added to
        // it.
        h.a.l.a compositeDisposable = disposables.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.b(disposable);
        }
        // Returns the same holder that ProfileUpdateConsumer2 and ProfileUpdateErrorHandler write
        // to, so callers observe results here.
        return profileUpdate;
    }
}
