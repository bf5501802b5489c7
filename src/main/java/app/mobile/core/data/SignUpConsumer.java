package app.mobile.core.data;

import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;
import com.obvefen.chickensaladchick.model.others.User;

import io.reactivex.functions.Consumer;

/**
 * Stores the session a sign-up gives: the new user id from the reply, the token the request
 * carried and the name entered on the form.
 */
public final class SignUpConsumer implements Consumer<SignUpResponse> {
    public final UserRepository repository;
    public final SignUpRequest request;

    public SignUpConsumer(UserRepository repository, SignUpRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final void accept(SignUpResponse signUpResponse) {
        if (signUpResponse.getData() != null) {
            repository.saveCurrentUserId(signUpResponse.getData().getUserId());
        }
        repository.saveAuthToken(request.getToken());
        repository.saveCurrentUser(new User.Builder()
                .setUserId(repository.getCurrentUserId())
                .setFirstName(request.getFirst_name())
                .setLastName(request.getLast_name())
                .build());
    }
}
