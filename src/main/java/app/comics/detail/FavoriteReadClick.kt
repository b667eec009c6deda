/*
 * Serves two detail-screen buttons from one class. Kind is fixed by the public constructor used:
 * both take the same types in a different order, so argument order chooses favorite toggle (0) or
 * start reading (1). Both branches log an event whose values are passed as lambdas. Favorite
 * toggles through the view model, and reading counts a view, then opens the reader.
 */
package app.comics.detail

import androidx.compose.runtime.MutableState

import com.britevo.comics.model.po.ComicsPo

import analytics.logReadEvent
import handlers.ComicClickHandler
import app.boot.ComicNavigator
import app.comics.MangaViewModel as DetailViewModel

/**
 * The primary constructor is private, so kind can only be 0 or 1.
 */
class FavoriteReadClick private constructor(
    private val kind: Int,
    val isLiked: MutableState<Boolean>,
    private val detailVm: DetailViewModel,
    private val mangaId: String,
    private val comic: ComicsPo?,
) : () -> Unit {
    // Favorite toggle
    constructor(isLiked: MutableState<Boolean>, detailVm: DetailViewModel, mangaId: String, comic: ComicsPo?) :
        this(0, isLiked, detailVm, mangaId, comic)

    // Start reading
    constructor(detailVm: DetailViewModel, mangaId: String, comic: ComicsPo?, isLiked: MutableState<Boolean>) :
        this(1, isLiked, detailVm, mangaId, comic)

    override fun invoke() {
        when (kind) {
            0 -> {
                logReadEvent(
                    action = "bookinfo_favor_click",
                    mode = { mangaId },
                    category = ComicFieldGetter(comic, kind = 9),
                    onClick = ComicClickHandler(5, isLiked),
                )

                // The current isLiked value picks the call: true removes the favorite, false adds
                // it. This class never writes isLiked itself.
                if (isLiked.value) {
                    detailVm.removeFavorite(mangaId)
                } else {
                    detailVm.addFavorite(mangaId)
                }
            }
            else -> {
                logReadEvent(
                    action = "bookinfo_read_click",
                    mode = { mangaId },
                    category = ComicFieldGetter(comic, kind = 10),
                    onClick = ComicClickHandler(6, isLiked),
                )

                detailVm.increaseCount(mangaId, "viewNum")

                // Opens the reader with the comic id only, unlike a chapter click, which also
                // passes chapterIdx.
                ComicNavigator.openReader(mangaId)
            }
        }
    }
}
