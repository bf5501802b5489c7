package app.mobile.core.data;

import com.obvefen.chickensaladchick.model.api.request.LoginRequest;
import com.obvefen.chickensaladchick.model.api.response.LoginResponse;

import io.reactivex.functions.Consumer;

/**
 * Stores the session a login gives: the user id from the reply and the token the request carried.
 */
public final class LoginConsumer implements Consumer<LoginResponse> {
    public final UserRepository repository;
    public final LoginRequest request;

    public LoginConsumer(UserRepository repository, LoginRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final void accept(LoginResponse loginResponse) {
        // Runs before the profile request that reads the user id back.
        if (loginResponse.getData() != null) {
            repository.saveCurrentUserId(loginResponse.getData().getUserId());
        }
        repository.saveAuthToken(request.getToken());
    }
}
