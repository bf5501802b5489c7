package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.UnReadStatusResponse;

/**
 * Callback for the unread-status request that ignores both the result and the error.
 */
public final class UnReadStatusConsumer implements h.a.m.b {
  public static final UnReadStatusConsumer INSTANCE = new UnReadStatusConsumer();

  @Override
  public final void a(Object value, Object failure) {
    UnReadStatusResponse response = (UnReadStatusResponse) value;
    Throwable error = (Throwable) failure;
  }
}
