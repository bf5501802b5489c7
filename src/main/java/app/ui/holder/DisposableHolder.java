package app.ui.holder;

/**
 * Wraps one delegate; the field can be replaced or set to null.
 */
public class DisposableHolder {

    public h.a.l.a delegate;

    public DisposableHolder(h.a.l.a delegate) {
        this.delegate = delegate;
    }
}
