package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.UnReadStatusResponse;

/**
 * Shared consumer that ignores both the unread-status result and any error.
 */
public final class NoOpBiConsumer implements h.a.m.b {
    public static final NoOpBiConsumer instance = new NoOpBiConsumer();

    public final void a(Object obj, Object obj2) {
        UnReadStatusResponse unReadStatusResponse = (UnReadStatusResponse) obj;
        Throwable th = (Throwable) obj2;
    }
}
