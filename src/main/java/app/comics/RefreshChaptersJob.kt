package app.comics

private suspend fun ComicDetailViewModel2.refreshChapters(): List<PageImage3> {
    // A null query result is stored and returned as an empty list.
    val result = comicRepo.queryWithScope(mangaId) ?: emptyList()
    comicData.chapters.value = result
    return result
}
