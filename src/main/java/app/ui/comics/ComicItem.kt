package app.ui.comics

import com.mellato.comics.common.model.ComicData

/**
 * One card of [ComicGrid]: the cover and name of [comic], the latest episode the app holds of it
 * ("Up to episode N") and whether the card shows the multi-select overlay. A tap hands [comic] on.
 */
data class ComicItem(
    val comic: ComicData,
    val lastEpisodeIndex: Int,
    val isSubscribed: Boolean,
) {
    val frontCover: String get() = comic.cover
    val name: String get() = comic.name
}
