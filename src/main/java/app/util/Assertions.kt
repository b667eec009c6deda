/*
 * Throws AssertionError reading "hardAssert failed", plus the caller's message when one is given,
 * whenever the condition is false.
 */
package app.util

/** Throws an AssertionError when a condition does not hold. */
object Assertions {
    @JvmStatic
    fun check(condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed")
    }

    @JvmStatic
    fun check(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }

    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        // Each named variant forwards to one of the two check overloads.
        check(message, condition)
    }

    @JvmStatic
    fun assertTrue(message: String, condition: Boolean) {
        check(message, condition)
    }

    /**
     * Same as the other assertTrue, with its arguments in reverse order.
     */
    @JvmStatic
    fun assertTrue(condition: Boolean, message: String) {
        check(message, condition)
    }

    @JvmStatic
    fun assertCondition(condition: Boolean) {
        check(condition)
    }
}
