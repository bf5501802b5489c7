/*
 * Reloads nearby stores for the locations screen. It builds a request from the fragment's search
 * source, zip code and coordinates, and calls the nearby-stores API on an I/O thread. Results come
 * back on the main thread to the view model's consumer and error handler, and the fragment
 * receives them by observing storeLocation.
 */
package app.locations;

import com.obvefen.chickensaladchick.model.api.request.NearbyStoreRequest;

import app.shared.contracts.Action2;
import app.ui.holder.DisposableHolder;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.StoreLocationConsumer;
import app.viewmodel.StoreLocationErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Refreshes the list of nearby stores.
 */
public final class NearbyStoresRefresher implements Action2 {
    public final LocationsFragment fragment;

    public NearbyStoresRefresher(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LocationsFragment fragment = this.fragment;
        fragment.binding.progressBar.showAndDisable();
        NearbyStoreRequest request = new NearbyStoreRequest(fragment.searchSource, fragment.zipCode, fragment.latitude, fragment.longitude);
        ProfileViewModel viewModel = fragment.viewModel;
        // A signed-out user is sent with the literal id "guest" in place of a user id.
        String userId = viewModel.repository.isAuthenticated() ? viewModel.repository.getCurrentUserId() : "guest";

        DisposableHolder disposables = viewModel.disposables;

        Disposable disposable = viewModel.repository.api.apiService.nearbyStores(userId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new StoreLocationConsumer(viewModel), new StoreLocationErrorHandler(viewModel));

        // The subscription is tracked only when the composite exists, so it can be disposed with
        // the others in it; when it is null the call still runs untracked.
        CompositeDisposable composite = disposables.delegate;
        if (composite != null) {
            composite.add(disposable);
        }

        // Observed through the view lifecycle owner, so storeLocationCallback only runs while the
        // fragment's view exists.
        viewModel.storeLocation
            .observe(fragment.getViewLifecycleOwner(), fragment.storeLocationCallback);
    }
}
