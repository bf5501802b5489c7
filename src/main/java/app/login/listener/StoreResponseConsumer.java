package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;

/**
 * Success consumer for the store request; publishes the response through i, not j as the other
 * consumers do.
 */
public final class StoreResponseConsumer implements h.a.m.c_2 {
    public final SignUpViewModel viewModel;

    public StoreResponseConsumer(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        SignUpViewModel signUpViewModel = this.viewModel;
        GetStoreResponse getStoreResponse = (GetStoreResponse) obj;
        signUpViewModel.storeResult.i(getStoreResponse);
    }
}
