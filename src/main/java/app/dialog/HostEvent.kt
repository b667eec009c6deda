package app.dialog
import app.dialog.DialogState as ComicLazyRow

/**
 * Default duration -1 makes showEvents dismiss as soon as the event is shown.
 */
data class HostEvent(
    val type: ComicLazyRow,
    val duration: Long = -1,
    val message: String? = null)
