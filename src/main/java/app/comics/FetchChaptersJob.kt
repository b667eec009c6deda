package app.comics

private suspend fun ComicDetailViewModel2.fetchChapters(): List<PageImage3> {
    // A null result becomes an empty list, both stored and returned.
    val result = comicRepo.queryWithScope(mangaId) ?: emptyList()
    comicData.chapters.value = result
    return result
}
