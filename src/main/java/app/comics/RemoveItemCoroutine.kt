/*
 * Clears the search query and drops every entry equal to item from the view model's source list,
 * treating a null list as empty.
 */
package app.comics

class RemoveItemCoroutine(
    private val viewModel: ComicDetailViewModel3,
    private val item: String,
) {
    suspend fun run() {
        viewModel.query.value = ""
        val history = viewModel.source
        val origin = history.value ?: emptyList()
        history.value = origin.filter { it != item }.toList()
    }
}
