package app.signin.ui

/** Which comics a list section shows; [key] prefixes the section's item keys. */
enum class ComicFilter(val key: String) {
    RANKING("ranking"),
}
