package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;

import io.reactivex.functions.Consumer;

/**
 * Success consumer for the store request; publishes the response through postValue, not setValue as
 * the other consumers do.
 */
public final class StoreResponseConsumer implements Consumer {
    public final SignUpViewModel viewModel;

    public StoreResponseConsumer(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        SignUpViewModel signUpViewModel = this.viewModel;
        GetStoreResponse getStoreResponse = (GetStoreResponse) obj;
        signUpViewModel.storeResult.postValue(getStoreResponse);
    }
}
