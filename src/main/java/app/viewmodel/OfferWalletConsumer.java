package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;
import io.reactivex.functions.Consumer;

/**
 * Shared no-op consumer; the wallet response is cast and then discarded.
 */
public final class OfferWalletConsumer implements Consumer {
  public static final OfferWalletConsumer INSTANCE = new OfferWalletConsumer();

  @Override
  public final void accept(Object value) {
    OfferWalletResponse response = (OfferWalletResponse) value;
  }
}
