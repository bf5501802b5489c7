package app.shared.contracts;

/**
 * The type parameter T is not used by either method, so any type argument is accepted.
 */
public interface Labeled<T> {
    String getCode();
    String getTitle();
}
