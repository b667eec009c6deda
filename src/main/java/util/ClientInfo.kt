package util

/** The id this client sends with its requests. */
object ClientInfo {
    @JvmStatic
    fun id(): String? = ActivityTracker.currentId()

    @JvmStatic
    fun currentId(): String? = ActivityTracker.currentId()
}
