package app.comics

/**
 * Reducer for the reader's purchase state, by kind. Kind 2 marks the purchase as gone through
 * (PurchaseDone); other kinds leave the state as it is.
 */
class DetailStateTransform(private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? = when (kind) {
        2 -> PurchaseDone
        else -> state
    }
}
