package app.data.event;

/**
 * Posted on AuthManager.unreadMessages when the stored unread message count has changed; the
 * count itself is read from PrefsStore.
 */
public class UnreadCountEvent {

    public static UnreadCountEvent create() {
        return new UnreadCountEvent();
    }
}
