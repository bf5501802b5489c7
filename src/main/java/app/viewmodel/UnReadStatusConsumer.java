/*
 * Callback for the unread status request that receives either a result or an error and does
 * nothing with either; INSTANCE lets callers reuse one object.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.UnReadStatusResponse;
import io.reactivex.functions.BiConsumer;

public final class UnReadStatusConsumer implements BiConsumer {
  public static final UnReadStatusConsumer INSTANCE = new UnReadStatusConsumer();

  @Override
  public final void accept(Object value, Object failure) {
    UnReadStatusResponse response = (UnReadStatusResponse) value;
    Throwable error = (Throwable) failure;
  }
}
