package app.viewpath

/**
 * One step of a path to a view. className "." is the current view and ".." its parent; index -1
 * accepts any position. Bits of [matchBitmask] say which of [id], [text], [tag], [description] and
 * [hint] must match (0x01, 0x02, 0x04, 0x08, 0x10).
 */
class ViewPathItem(
    val className: String,
    val index: Int = -1,
    val id: Int = -1,
    val text: String = "",
    val tag: String = "",
    val description: String = "",
    val hint: String = "",
    val matchBitmask: Int = 0
)
