/*
 * Bundles a comic, its chapter list and its purchased chapter indexes into one value.
 */
package app.comics

import com.britevo.comics.model.po.ComicsPo

data class DownloadState(
    val comicData: ComicsPo?,
    val chaptersData: List<com.britevo.comics.model.po.ChapterPo>?,
    val purchasedList: List<Int>,
)
