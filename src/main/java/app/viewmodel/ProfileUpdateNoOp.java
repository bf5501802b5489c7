/*
 * Shared stateless consumer that ignores every item; updateProfile uses it as a doOnNext step.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class ProfileUpdateNoOp implements Consumer {
    public static final ProfileUpdateNoOp instance = new ProfileUpdateNoOp();

    @Override
    public final void accept(Object obj) {
    }
}
