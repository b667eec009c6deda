package callbacks

/** Receives the value that a finished task hands on (app.ui.SwitchLambda kind 7). */
fun interface CompletionHandler {
    fun complete(value: Any?)
}
