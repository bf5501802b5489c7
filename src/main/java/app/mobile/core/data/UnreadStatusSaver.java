package app.mobile.core.data;

import com.obvefen.chickensaladchick.model.api.response.UnReadStatusResponse;

import io.reactivex.functions.Consumer;

/**
 * Stores the server's unread flag as the unread count: 0 when nothing is unread, at least 1
 * otherwise, so PrefsStore.hasUnreadMessages answers for the badge.
 */
public final class UnreadStatusSaver implements Consumer<UnReadStatusResponse> {
    public final UserRepository repository;

    public UnreadStatusSaver(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(UnReadStatusResponse response) {
        if (response.getData() == null) return;
        if (!response.getData().getUnRead()) {
            repository.prefsStore.setUnreadCount(0);
        } else if (!repository.prefsStore.hasUnreadMessages()) {
            repository.prefsStore.setUnreadCount(1);
        }
    }
}
