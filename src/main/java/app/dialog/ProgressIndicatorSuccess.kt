package app.dialog

/** Host value for a finished operation (success). */
object ProgressIndicatorSuccess {
    val Done: ProgressIndicatorSuccess get() = this
}
