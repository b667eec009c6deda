package app.dialog

/** Kind of event the dialog host shows. */
enum class DialogState {
    NONE,
    LOADING,
    SUCCESS,
    FAILED,
    SNACK_BAR_MSG,
}
