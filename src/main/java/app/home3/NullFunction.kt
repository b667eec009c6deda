package app.home3

// Function that ignores its argument and always returns null
class NullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        /**
         * Exposes the shared instance to Java as a plain static field.
         */
        @JvmField
        val instance = NullFunction()
    }
}
