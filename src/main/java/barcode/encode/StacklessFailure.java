/*
 * Shared failure singleton whose stack trace is set to an empty array once, at class
 * initialization.
 */
package barcode.encode;

public final class StacklessFailure extends StacklessException {

    public static final StacklessFailure instance = new StacklessFailure();

    static {
        instance.setStackTrace(StacklessException.emptyStackTrace);
    }
}
