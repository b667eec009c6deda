package app.comics.detail

import app.ui.ComicClickHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import actions.SwitchLambda
import bg.LazyItemContent
import com.britevo.comics.model.po.ComicsPo
import flow.RowLayoutState
import flow.RowMeasure
import of.ListUtils
import app.comics.ui.InfoCard

/**
 * Draws one card per comic in a row layout. Each card gets a click callback bound to its own
 * comic.
 */
class ComicsGridLambda(
    @JvmField val comics: List<ComicsPo>,
    @JvmField val callbacks: ComicClickHandler,
) : LazyItemContent {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o1 as LazyItemScope
        val composer = o2 as Composer
        val intValue = (o3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val modifier = PaddingKt.h(Modifier.Companion.b, 16f, 0.0f, 2)
            val layoutState = RowLayoutState()
            val horizontal = Arrangement.a
            val f = 8f
            // Both arrangements come from the same 8f value.
            val aligned = Arrangement.g(f)
            val aligned1 = Arrangement.g(f)
            composer.v(-278392569)
            val function = RowMeasure.measureHelper(layoutState, aligned, composer)
            composer.v(-640399265)
            val shouldInvalidate = composer.J(layoutState)
            var remembered = composer.w()
            val empty = Composer.Companion.a
            if (shouldInvalidate || remembered === empty) {
                // The stored flag is always true; composer.J only decides when it is stored again.
                remembered = true
                composer.p(remembered)
            }
            val booleanValue = remembered as Boolean
            composer.I()
            val policy = RowMeasure.measurePolicy(function, booleanValue, aligned, aligned1, composer, 3456)
            composer.v(-1323940314)
            val hash = composer.F()
            val map = composer.n()
            val factory = ComposeUiNode.Companion.b
            val impl = LayoutKt.c(modifier)
            // Throws NullPointerException after ComposablesKt.a() when composer.i() is not an
            // Applier, so nothing below runs.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(factory)
            } else {
                composer.o()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, map, ComposeUiNode.Companion.e)
            val setHash = ComposeUiNode.Companion.g
            if (composer.e() || composer.w() != hash) {
                androidx.compose.animation.a_2.g(hash, composer, hash, setHash)
            }
            androidx.compose.animation.a_2.i(0, impl, SkippableUpdater(composer), composer, 2058660585)
            composer.v(1131305688)
            for (po in comics) {
                val coverUrl = po.cover
                val comicName = po.name
                // Categories are joined with " / ", so ["Action", "Drama"] gives "Action / Drama"
                // and an empty list gives "".
                val comicCategory = ListUtils.joinToString(po.category as Iterable<*>, " / ", null, null, null, 62)
                composer.v(-1192972780)
                val handler = callbacks
                // Non-short-circuit or keeps both checks running for every comic. The callback is
                // rebuilt when either the handler or this comic is flagged.
                val shouldInvalidate2 = composer.J(handler) or composer.y(po)
                var remembered2 = composer.w()
                if (shouldInvalidate2 || remembered2 === empty) {
                    remembered2 = SwitchLambda(9, handler, po)
                    composer.p(remembered2)
                }
                val function1 = remembered2 as Function0<*>
                composer.I()
                InfoCard.showInfoCard(null, 0.0f, coverUrl, comicName, comicCategory, null, 0, null, function1, composer, 0, 227)
            }
            composer.I()
            composer.I()
            composer.q()
            composer.I()
            composer.I()
        }
        return Unit
    }
}
