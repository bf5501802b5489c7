package app.viewmodel;

/**
 * A stateless callback shared through a single instance; it ignores every value.
 */
public final class RewardsNoOp implements h.a.m.c_2 {
    public static final RewardsNoOp instance = new RewardsNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
