/*
 * Wraps the CompositeDisposable given at construction and exposes it through the public delegate
 * field.
 */
package app.ui.holder;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableHolder {

    public CompositeDisposable delegate;

    public DisposableHolder(CompositeDisposable delegate) {
        this.delegate = delegate;
    }
}
