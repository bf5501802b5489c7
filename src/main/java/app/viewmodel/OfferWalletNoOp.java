/*
 * Consumer that casts each value to OfferWalletResponse and does nothing else; any other non-null
 * type throws ClassCastException.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;
import io.reactivex.functions.Consumer;

public final class OfferWalletNoOp implements Consumer {
  public static final OfferWalletNoOp INSTANCE = new OfferWalletNoOp();

  @Override
  public final void accept(Object value) {
    OfferWalletResponse response = (OfferWalletResponse) value;
  }
}
