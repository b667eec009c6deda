package barcode.encode;

public abstract class StacklessException extends Exception {
    /**
     * True only when the surefire test class path property was set when this class loaded.
     */
    public static final boolean inTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    // Shared instances carry no stack trace, so capturing one is skipped.
    @Override public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
