package app.shared.contracts;

/**
 * Represents an action that does not use any parameter.
 */
@FunctionalInterface
public interface Action2 {
    /**
     * Implementations take no input and return nothing, so results must travel through captured
     * state.
     */
    void run();
}
