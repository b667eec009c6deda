/*
 * Builds a column layout node directly on the composer and places an icon and a label inside it.
 * It sets the measure policy, the composition locals and the key hash on a ComposeUiNode, then
 * materializes the modifier and emits the children. The groups opened on the way are closed in
 * reverse order at the end, which keeps the composer's slot table balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.comics

import app.compose.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.ui.draw.alpha
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.foundation.layout.columnMeasurePolicy
import com.toonink.funcomics.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Placeholder tile with an add icon above the "add comics" label.
 */
object AddComicsPlaceholder : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole body is skipped when the flags report that nothing changed and the composer
        // allows skipping. Otherwise every step below runs again.
        if (changed and 0xB == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            // Column with a 3:4 aspect ratio filling the width
            val modifier = companion.aspectRatio(0.75f).fillMaxWidth(1.0f)
            val centerHorizontally = Alignment.CenterHorizontally
            val spacing = Arrangement.spacedBy(16.dp)
            composer.startReplaceableGroup(-483455358)
            // The column's children are spaced 16 dp apart and centered horizontally.
            val policy = composer.runComposable { columnMeasurePolicy(spacing, centerHorizontally) }
            composer.startReplaceableGroup(-1323940314)
            val hash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val content = materializerOf(modifier)
            // The node is built only when the composer's applier is an Applier. Otherwise
            // invalidApplier is called and the call ends with an exception.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new ComposeUiNode is created from the constructor. On
            // recomposition the node already in this slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Updater.set applies a value to the node only when inserting or when the value
            // differs from the remembered one. Unchanged policies and locals therefore cause no
            // node update.
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is remembered beside the node and written to it only on insert
            // or when it differs.
            if (composer.inserting || composer.rememberedValue() != hash) {
                composer.updateRememberedValue(hash); composer.apply(hash, setHash)
            }
            // Materializing applies the aspect-ratio and width modifier to the node before the
            // content group opens. The icon and text emitted after it become the column's
            // children.
            composer.runComposable { content(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
            val iconModifier = companion.size(48.dp).alpha(1.0f)
            val painter = composer.runComposable { painterResource(R.drawable.ic_add_mine) }
            val tint = Color.White
            // The icon has an empty content description and shares the white tint with the label.
            composer.runComposable { Icon(painter, "", iconModifier, tint) }
            composer.runComposable { Text(stringResource(R.string.add_comics), color = tint, fontSize = 12.sp) }
            // Closes the content group, the node and the two layout groups, in reverse order of
            // opening. Leaving any of them out would unbalance the slot table.
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
        }
    }
}
