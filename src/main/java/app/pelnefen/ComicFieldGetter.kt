/*
 * Function object that returns one field of the captured comic, picked by index; index 13 instead
 * logs an image-click event and opens the comic's detail page, returning Unit.
 */
package app.pelnefen

import com.mellato.comics.common.model.ComicData
import app.logging.EventTracker
import app.boot.ComicNavigator
import app.purchase.AnalyticsPayloadLambda

internal class ComicFieldGetter(private val comic: ComicData, private val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> comic.mangaId
        1 -> comic.name
        2 -> comic.mangaId
        3 -> comic.name
        4 -> comic.mangaId
        5 -> comic.name
        6 -> comic.mangaId
        7 -> comic.name
        8 -> comic.mangaId
        9 -> comic.name
        10 -> comic.categoryStr
        11 -> comic.mangaId
        12 -> comic.name
        13 -> {
            val mangaId = comic.mangaId
            // The event parameters are passed as further getters: index 14 gives the mangaId, and
            // 15 falls to the else branch for the name.
            EventTracker.logEvent("spla_img_click", null, ComicFieldGetter(comic, 14), ComicFieldGetter(comic, 15))
            ComicNavigator.openDetail(mangaId, AnalyticsPayloadLambda(mangaId, 14))
            Unit
        }
        14 -> comic.mangaId
        else -> comic.name
    }
}
