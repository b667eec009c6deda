package app.comics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of a purchase request from the reader: unlocks the chapter whose index is
 * [chapter] (a null chapter requests nothing). [index] is the reader position the request came
 * from.
 */
@Suppress("UNUSED_PARAMETER")
fun PurchaseRequestJob(
    vm: ComicDetailViewModel2,
    index: Int,
    chapter: Int?,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val chapters = vm.comicFlows.chapters.value.orEmpty().filter { it.chapterIdx == chapter }
    UnlockChaptersJob(chapters, vm).run()
}
