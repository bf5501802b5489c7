package app.mobile.core.data;

import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;

import io.reactivex.functions.Consumer;

/**
 * Marks the profile complete once the server has taken an update, and stores the updated basic
 * profile as the current user, as login does.
 */
public final class ProfileUpdateConsumer implements Consumer<ProfileUpdateResponse> {
    public final UserRepository repository;

    public ProfileUpdateConsumer(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(ProfileUpdateResponse profileUpdateResponse) {
        repository.setUserProfileComplete();
        String userId = repository.getCurrentUserId();
        new BasicProfileConsumer(repository).accept(repository.api.apiService.getBasicProfile(userId).blockingFirst());
    }
}
