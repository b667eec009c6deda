/*
 * Callback with a single method, onResult, which receives a CallbackResult.
 */
package app.callbacks;

public interface ResultListener {
    void onResult(CallbackResult result);
}
