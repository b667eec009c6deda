package app.comics

import kotlinx.coroutines.withContext

/** Runs the repository call on the IO dispatcher. */
suspend fun ComicDetailViewModel2.fetchComic(remoteId: String, searchKey: String): Unit =
    withContext(kotlinx.coroutines.Dispatchers.IO) { comicRepo.fetchComic(remoteId, searchKey) }
