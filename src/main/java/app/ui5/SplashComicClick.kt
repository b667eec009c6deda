package app.ui5

import app.boot.ComicNavigator
import com.mellato.comics.common.model.ComicData

/**
 * A tap on the splash's featured comic opens its detail page; the splash then finishes instead of
 * going home, since it is no longer the top activity (SplashCallback kind 2).
 */
internal fun handleComicClick(comic: ComicData) {
    ComicNavigator.openDetail(comic.mangaId)
}
