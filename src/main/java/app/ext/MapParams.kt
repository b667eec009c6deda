package app.ext

/**
 * Adds the value of the short parameter [from] (such as "p1") under its full name [to] (such as
 * "campaign.name"). Nothing is added when [from] has no value.
 */
fun MutableMap<String, String?>.addParam(from: String, to: String) {
    this[from]?.let { this[to] = it }
}
