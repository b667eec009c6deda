package app.text

/** The short messages the reader shows while a chapter loads. */
object LoadingTexts {
    private val texts = listOf(
        "Loading…",
        "Getting the pages ready…",
        "Almost there…",
    )

    /** One of the messages, picked at random. */
    fun pick(): String? = texts.randomOrNull()
}
