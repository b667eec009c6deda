package app.comics

private suspend fun ComicDetailViewModel2.fetchChapters(): List<Int> {
    // A null result becomes an empty list, both stored and returned.
    val result = comicRepo.queryWithScope(mangaId).orEmpty().filterIsInstance<Int>()
    comicData.purchased.value = result
    return result
}

/** Loads the indexes of the chapters the user bought into the reader's data, and returns them. */
class FetchChaptersJob(private val viewModel: ComicDetailViewModel2) {
    suspend operator fun invoke(): List<Int> = viewModel.fetchChapters()
}
