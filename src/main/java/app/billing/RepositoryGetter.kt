/*
 * Returns a DAO from the repository's main database, chosen by a fixed index, as a function object
 * that is invoked later.
 */
package app.billing

/** Supplies one of the DAOs of [ComicRepository]'s database, picked by [idx]. */
internal class RepositoryGetter(private val owner: ComicRepository, private val idx: Int) : () -> Any {
    override fun invoke(): Any {
        // Indices 0 to 5 map to the listed DAOs. Any other value, negative ones included, gives
        // the chapter-history DAO.
        return when (idx) {
            0 -> owner.mainDatabase.comicDao()
            1 -> owner.mainDatabase.chapterDao()
            2 -> owner.mainDatabase.pageDao()
            3 -> owner.mainDatabase.readHistoryDao()
            4 -> owner.mainDatabase.purchaseRecordDao()
            5 -> owner.mainDatabase.downloadRecordDao()
            else -> owner.mainDatabase.chapterHistoryDao()
        }
    }
}
