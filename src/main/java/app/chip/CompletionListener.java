/*
 * Callback with no arguments and no result, so a caller learns only that the step ended.
 */
package app.chip;

/**
 * Told when a step of the creation screen has completed.
 */
public interface CompletionListener {
    void onCompleted();
}
