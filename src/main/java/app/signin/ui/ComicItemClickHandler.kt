package app.signin.ui

import app.boot.ComicNavigator
import com.mellato.comics.common.model.ComicData

/**
 * Click on a comic card of a list: opens the comic's detail page. [kind] tells which list the card
 * belongs to (0 the highlighted search-style card, 2 the plain card); both open the same page.
 */
class ComicItemClickHandler(val comic: ComicData, val kind: Int) : () -> Unit {
    override fun invoke() {
        ComicNavigator.openDetail(comic.mangaId)
    }
}
