package app.mobile.core.data;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import com.obvefen.chickensaladchick.model.others.User;

import io.reactivex.functions.Consumer;

/**
 * Stores the basic profile as the current user and keeps its available points as the balance the
 * rewards screen reads.
 */
public final class BasicProfileConsumer implements Consumer<GetBasicProfile> {
    public final UserRepository repository;

    public BasicProfileConsumer(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(GetBasicProfile basicProfile) {
        GetBasicProfile.ProfileData data = basicProfile.getData();
        if (data == null) return;
        repository.saveCurrentUser(new User.Builder()
                .setUserId(repository.getCurrentUserId())
                .setFirstName(data.getFirstName())
                .setLastName(data.getLastName())
                .setPoints(data.getAvailablePoints())
                .build());
        repository.setPoints(data.getAvailablePoints());
    }
}
