package app.reader

/**
 * Function that ignores its argument and returns null.
 */
class ReaderNoopLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    /**
     * One shared instance is used because the function keeps no state.
     */
    companion object { val INSTANCE = ReaderNoopLambda() }
}
