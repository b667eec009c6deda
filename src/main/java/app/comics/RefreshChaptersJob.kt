package app.comics

private suspend fun ComicDetailViewModel2.refreshChapters(): List<Int> {
    // A null query result is stored and returned as an empty list.
    val result = comicRepo.queryWithScope(mangaId).orEmpty().filterIsInstance<Int>()
    comicData.purchased.value = result
    return result
}

/** Loads the indexes of the chapters the user bought into the reader's data, and returns them. */
class RefreshChaptersJob(private val viewModel: ComicDetailViewModel2) {
    suspend operator fun invoke(): List<Int> = viewModel.refreshChapters()
}
