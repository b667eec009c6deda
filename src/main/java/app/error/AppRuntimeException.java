/*
 * Final unchecked exception that only carries a message for RuntimeException.
 */
package app.error;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String string) {
        super(string);
    }
}
