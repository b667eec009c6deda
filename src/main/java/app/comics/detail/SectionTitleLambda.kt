/*
 * Draws a section heading through HeaderComposables.TitleRow, using a string resource chosen by
 * kind. Kind 0 shows the chapters title, and any other kind shows the similar comics title. Two
 * shared instances in the companion cover both cases.
 */
package app.comics.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import bg.LazyItemContent
import com.toonink.funcomics.R
import app.ui3.HeaderComposables

/** Section header for the chapter list and similar comics, titled by resource id. */
class SectionTitleLambda(
    @JvmField val kind: Int,
) : LazyItemContent {

    /**
     * Only kind 0 selects the chapters title; every other value, not just 1, falls to the similar
     * comics branch.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        when (kind) {
            0 -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                // Skips only when the changed bits are exactly 16 under mask 0x11 and composer.skipping
                // agrees.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is resolved during composition, so it follows the current locale;
                    // TitleRow gets null as its third argument and 0 as its changed bits.
                    HeaderComposables.TitleRow(androidx.compose.ui.Modifier, composer.runComposable { stringResource(R.string.chapters) }, null, composer, 0)
                }
            }

            else -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                // For example, o3 = 16 skips only while composer.skipping is true; any other
                // masked value redraws.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    HeaderComposables.TitleRow(androidx.compose.ui.Modifier, composer.runComposable { stringResource(R.string.similar_comics) }, null, composer, 0)
                }
            }
        }
        return Unit
    }

    /**
     * The shared CHAPTERS and SIMILAR_COMICS instances hold no mutable state, so reusing them
     * across items is enough.
     */
    companion object {
        @JvmField
        val CHAPTERS = SectionTitleLambda(0)

        @JvmField
        val SIMILAR_COMICS = SectionTitleLambda(1)
    }
}
