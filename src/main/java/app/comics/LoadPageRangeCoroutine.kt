package app.comics

import kotlinx.coroutines.withContext

/** Runs the repository page-range load on the IO dispatcher. */
suspend fun ComicDetailViewModel2.loadPageRange(): Unit =
    withContext(kotlinx.coroutines.Dispatchers.IO) { comicRepo.loadPageRange(mangaId, chapterCursor, pageCursor) }
