/*
 * Draws a fixed empty-chapter message as one layout node that fills the width with 20 dp padding
 * and uses a top-start box measure policy. The node is created while inserting and reused
 * otherwise, and the key hash is applied only when it is new. The object holds no state, so one
 * instance serves every use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.comics.detail

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import app.compose.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import bg.LazyItemContent

/** Empty-state placeholder shown when a comic has no chapters. */
object EmptyChaptersLambda : LazyItemContent {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o1 as LazyItemScope
        val composer = o2 as Composer
        // A value of 16 with the composer skipping reuses the previous output; 0 or 17 always
        // redraws.
        val intValue = (o3 as Number).toInt()
        // Skips only when the changed bits are exactly 16 under mask 0x11 and composer.skipping agrees.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth(1.0f).padding(20.dp)
            composer.startReplaceableGroup(733328855)
            // The box policy is computed inside the group opened just above, which the last end
            // call closes.
            val policy = composer.runComposable { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
            composer.startReplaceableGroup(-1323940314)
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
            // Insertion creates the node, and later passes reuse it until endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is re-applied only on insertion or when it differs from the stored one.
            if (composer.inserting || composer.rememberedValue() != hash) {
                composer.updateRememberedValue(hash); composer.apply(hash, setHash)
            }
            // The modifier is materialized onto the node before the content group opens.
            composer.runComposable { impl(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
            composer.runComposable { Text(
                "No chapters now.",
                modifier = Modifier
            ) }
            // The closes run in reverse order of opening (content group, node, the -1323940314
            // group, the 733328855 group); dropping any one unbalances the composer.
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
        }
        return Unit
    }
}
