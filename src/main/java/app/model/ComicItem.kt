package app.model

/** One comic as a home list shows it: id, cover, name, description, categories and badge tags. */
data class ComicItem(
    val mangaId: String,
    val cover: String,
    val name: String,
    val description: String,
    val category: List<String>,
    val tags: List<Any>
)
