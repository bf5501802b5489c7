/*
 * Shared stateless consumer that does nothing with the items it receives.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class PromoCodeNoOp implements Consumer {
    public static final PromoCodeNoOp instance = new PromoCodeNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
