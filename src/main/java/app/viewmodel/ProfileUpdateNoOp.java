package app.viewmodel;

/**
 * A stateless callback shared through a single instance; it ignores every value.
 */
public final class ProfileUpdateNoOp implements h.a.m.c_2 {
    public static final ProfileUpdateNoOp instance = new ProfileUpdateNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
