/*
 * Shared stateless consumer that ignores its items; both RewardsViewModel requests use it.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class RewardsNoOp implements Consumer {
    public static final RewardsNoOp instance = new RewardsNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
