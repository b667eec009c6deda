/*
 * Copies the previous DownloadState with the comic, its chapters and the purchased list replaced,
 * leaving all other fields unchanged.
 */
package app.comics

import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo

class BuildComicStateLambda(
    private val comic: ComicsPo,
    private val chapters: List<ChapterPo>,
    private val purchasedList: List<Int>
) {
    suspend operator fun invoke(prev: DownloadState) = prev.copy(
        comicData = comic,
        chaptersData = chapters,
        purchasedList = purchasedList
    )
}
