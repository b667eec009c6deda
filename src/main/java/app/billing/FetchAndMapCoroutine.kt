/*
 * Fetches one keyword's page of stored pages and returns them sorted by ItemComparator(2).
 */
package app.billing

class FetchAndMapCoroutine(
    private val repository: ComicRepository,
    private val keyword: String,
    private val page: Int
) {
    suspend operator fun invoke() =
        repository.pageDao.getPages(keyword, page).sortedWith(ItemComparator(2))
}
