package app.viewmodel;

/**
 * A stateless callback shared through a single instance; it ignores every value.
 */
public final class PurchaseRewardNoOp implements h.a.m.c_2 {
    public static final PurchaseRewardNoOp instance = new PurchaseRewardNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
