package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;

/**
 * Shared no-op consumer; the wallet response is cast and then discarded.
 */
public final class OfferWalletConsumer implements h.a.m.c_2 {
  public static final OfferWalletConsumer INSTANCE = new OfferWalletConsumer();

  @Override
  public final void accept(Object value) {
    OfferWalletResponse response = (OfferWalletResponse) value;
  }
}
