package app.data.event;

import androidx.lifecycle.Observer;

import app.auth.AuthManager;
import app.cache.prefs.PrefsStore;

/**
 * Observes AuthManager.unreadMessages and publishes again whether any stored message is unread,
 * so the More tab badge and the inbox row badge refresh.
 */
public final class UnreadCountObserver implements Observer<UnreadCountEvent> {

    @Override
    public void onChanged(UnreadCountEvent event) {
        AuthManager.instance.setUnreadBadge(PrefsStore.instance.hasUnreadMessages());
    }
}
