/*
 * Contract for one method that takes a stack trace array and returns an array of elements.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
