package app.viewmodel;

/**
 * A stateless callback shared through a single instance; it ignores every value.
 */
public final class PromoCodeNoOp implements h.a.m.c_2 {
    public static final PromoCodeNoOp instance = new PromoCodeNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
