/*
 * Shared stateless consumer that discards every item it receives.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class PurchaseRewardNoOp implements Consumer {
    public static final PurchaseRewardNoOp instance = new PurchaseRewardNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
