package app.comics

/**
 * Puts the manga that still have pages waiting or downloading into the view model's queue.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun DownloadingMangaCollector(viewModel: DownloadQueueViewModel, completion: Any?): suspend (Any?) -> Unit = { mangaIds ->
    @Suppress("UNCHECKED_CAST")
    val comics = viewModel.comicRepo.readFlow(mangaIds as List<String>)
    viewModel.queue.clear()
    viewModel.queue.addAll(comics.map { DownloadState(it, null, emptyList()) })
}
