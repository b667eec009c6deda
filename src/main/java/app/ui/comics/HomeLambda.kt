package app.ui.comics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mellato.comics.common.model.ComicData
import com.britevo.comics.model.po.ChapterPo

/** One-argument lambdas of the home and comic screens, chosen by the case number. */
@Suppress("UNCHECKED_CAST")
class HomeLambda<P, R>(private val kind: Int) : (P) -> R {
    override fun invoke(p: P): R = when (kind) {
        // The placeholder item spans the whole row.
        2 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        // Comics are keyed by mangaId, matching the distinctBy before them.
        3 -> (p as ComicData).mangaId
        4 -> null
        // The download page's chapters are keyed by manga and index, as its grid dedupes them.
        9 -> (p as ChapterPo).let { "${it.mangaId} ${it.chapterIdx}" }
        10 -> null
        // Default no-op (String) callbacks and share launcher.
        12, 13, 28 -> Unit
        23 -> (p as Dp) + 16.dp
        29 -> (p as AnimatedContentTransitionScope<*>).run { fadeIn() togetherWith fadeOut() }
        else -> throw IllegalArgumentException("HomeLambda($kind)")
    } as R
}
