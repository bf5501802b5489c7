/*
 * Shared stateless BiConsumer that casts its arguments to UnReadStatusResponse and Throwable and
 * does nothing else. LoginResponseHandler uses it to ignore the unread-status result.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.api.response.UnReadStatusResponse;

import io.reactivex.functions.BiConsumer;

public final class NoOpBiConsumer implements BiConsumer {
    public static final NoOpBiConsumer instance = new NoOpBiConsumer();

    public final void accept(Object obj, Object obj2) {
        UnReadStatusResponse unReadStatusResponse = (UnReadStatusResponse) obj;
        Throwable th = (Throwable) obj2;
    }
}
