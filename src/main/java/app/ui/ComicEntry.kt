package app.ui

import app.comics.ui.FlagType
import app.home.NewFlag
import app.home.UpFlag
import com.mellato.comics.common.model.ComicData

/**
 * One card of the grid and row layouts of [ComicItemsContent] (kinds 0 and 1): what the card shows
 * of [comic], and the comic a tap hands to the click callback. The subtitle (the categories joined
 * by " / ") is worked out on first read.
 */
class ComicEntry(
    val comic: ComicData,
    val title: String = comic.name,
    val cover: String = comic.cover,
    val subtitle: Lazy<String> = lazy { comic.categoryStr },
    val tags: List<String> = comic.category,
    // At most one badge: new takes precedence over updated.
    val badge: List<FlagType> = if (comic.isNew) listOf(NewFlag) else if (comic.isUp) listOf(UpFlag) else emptyList(),
)
