package app.shared.contracts;

/**
 * A picker entry: its code, its label, and the entry itself as T.
 */
public interface Labeled<T> {
    String getCode();
    String getTitle();
    T getData();
}
