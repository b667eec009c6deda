/*
 * Lays out a list of comics as InfoCards inside one layout node padded 16 dp horizontally, with 8
 * dp spacing. The measure policy comes from rowMeasurementHelper, and the node is created on first
 * composition and reused afterwards. Each card shows the cover, the name and the categories joined
 * with " / ", and gets a click callback built by SwitchLambda from the shared handler and its own
 * comic. The nested start and end calls on the composer have to close in reverse order of opening.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.comics.detail

import app.ui.LambdaDispatcher as ComicClickHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import app.compose.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import actions.SwitchLambda
import bg.LazyItemContent
import com.britevo.comics.model.po.ComicsPo
import androidx.compose.foundation.layout.rowMeasurementHelper
import kotlin.collections.joinToString
import app.comics.ui.InfoCard

/**
 * Comics are drawn in list order, and all cards share the one callbacks handler.
 */
class ComicsGridLambda(
    @JvmField val comics: List<ComicsPo>,
    @JvmField val callbacks: ComicClickHandler,
) : LazyItemContent {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o1 as LazyItemScope
        val composer = o2 as Composer
        val intValue = (o3 as Number).toInt()
        // For example, o3 = 16 skips while composer.skipping holds, whereas o3 = 17 or 0 masks to
        // 17 or 0 and always recomposes.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 16.dp)
            val horizontal = Arrangement
            val f = 8f
            val aligned = Arrangement.spacedBy(f.dp)
            // The same 8 dp spacing is passed as both arrangement arguments of
            // rowMeasurementHelper.
            val aligned1 = Arrangement.spacedBy(f.dp)
            // This group is closed by the last endReplaceableGroup, after the node ends.
            composer.startReplaceableGroup(-278392569)
            val empty = Composer.Companion.Empty
            val policy = composer.runComposable { rowMeasurementHelper(aligned, aligned1, Int.MAX_VALUE) }
            composer.startReplaceableGroup(-1323940314)
            // The key hash and the composition locals are read before the node exists and are
            // applied to it just below.
            val hash = composer.compoundKeyHash
            val map = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val impl = materializerOf(modifier)
            // Throws NullPointerException after invalidApplier() when composer.applier is not an
            // Applier, so nothing below runs.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // The node is created while inserting and reused on later passes; endNode closes it
            // after the loop.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written to the node only when inserting or when it differs from the
            // stored hash, so an unchanged hash causes no apply.
            if (composer.inserting || composer.rememberedValue() != hash) {
                composer.updateRememberedValue(hash); composer.apply(hash, setHash)
            }
            composer.runComposable { impl(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1131305688)
            // Every comic opens a group with the same key, so the slots line up by position; a
            // comic that moves to another index is caught by changedInstance and gets a fresh
            // callback.
            for (po in comics) {
                val coverUrl = po.cover
                val comicName = po.name
                // Category is read as any Iterable; for example ["Action", "Drama"] gives "Action
                // / Drama", and an empty collection gives "".
                val comicCategory = (po.category as Iterable<*>).joinToString(" / ")
                composer.startReplaceableGroup(-1192972780)
                val handler = callbacks
                // The non-short-circuit or calls both change checks on every pass, so each records
                // its value.
                val shouldInvalidate2 = composer.changed(handler) or composer.changedInstance(po)
                var remembered2 = composer.rememberedValue()
                if (shouldInvalidate2 || remembered2 === empty) {
                    remembered2 = SwitchLambda(9, handler, po)
                    composer.updateRememberedValue(remembered2)
                }
                val function1 = remembered2 as Function0<*>
                composer.endReplaceableGroup()
                composer.runComposable { InfoCard.showInfoCard(imageData = coverUrl, title = comicName, subtitle = comicCategory, onClick = function1 as () -> Unit) }
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
