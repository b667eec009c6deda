package app.logging

/** An event's parameters, open to a reporter's builder for extra keys. */
class AnalyticsEvent(val params: MutableMap<String, String>) {
    fun add(key: String, value: String) {
        params[key] = value
    }
}
