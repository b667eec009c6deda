package dismiss

/** Callback run when the user dismisses a view. */
typealias DismissListener = () -> Unit
