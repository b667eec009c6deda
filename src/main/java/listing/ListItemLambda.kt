package listing

/** Builds the key or content type of one list item (app.ui.SwitchLambda kind 15). */
fun interface ListItemLambda {
    operator fun invoke(item: Any?): Any?
}
