package app.dialog

/** Host value for the loading state: the host shows its loading indicator. */
object ProgressIndicatorState {
    val Visible: ProgressIndicatorState get() = this
}
