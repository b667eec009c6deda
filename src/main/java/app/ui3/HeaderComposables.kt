/*
 * Draws a header row holding a bold title by calling the Compose runtime by hand. TitleRow opens a
 * restart group and folds the title's change state into a dirty mask. It then either skips the
 * pass or emits a full-width row node with 16dp horizontal padding and one weighted Text. The
 * node, measure policy, composition locals and key hash are set inside nested groups, and these
 * must close in reverse order. The restart scope then receives a ComicClickHandler holding the
 * modifier, title, action and the caller's flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui3

import app.compose.runComposable
import androidx.compose.animation.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.layout.materializerOf
import androidx.compose.material.contentColorFor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.ComicClickHandler
import androidx.compose.ui.unit.sp

object HeaderComposables {

    fun TitleRow(
        modifier: Modifier,
        title: String,
        onBack: Function0<Unit>?,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer.startRestartGroup(435397762)

        // the modifier and action always take their defaults here
        val withDefaults = changed or 0x6

        // Bits 0x70 hold the title's state. When the caller left them 0, impl.changed(title) adds
        // 32 if the title changed or 16 if it is the same. With changed 0 and an unchanged title,
        // dirty becomes 6 | 16 | 0x180 = 0x196.
        val dirty = (if ((changed and 0x70) == 0) {
            withDefaults or if (impl.changed(title)) 32 else 16
        } else {
            withDefaults
        }) or 0x180

        val rowModifier: Modifier
        val backAction: Function0<Unit>?

        if ((dirty and 0x2db) == 146 && impl.skipping) {
            impl.skipToGroupEnd()
            // A skipped pass hands the caller's own modifier and action to the restart scope.
            rowModifier = modifier
            backAction = onBack
        } else {
            val companion = Modifier
            // The row's layout uses this chain built from Modifier, not the modifier parameter.
            val paddedModifier = companion.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
            val centerVertically = Alignment.CenterVertically

            impl.startReplaceableGroup(693286680)

            val measurePolicy = impl.runComposable { rowMeasurePolicy(Arrangement.Start, centerVertically) }

            impl.startReplaceableGroup(-1323940314)

            val keyHash = impl.compoundKeyHash

            val localMap = impl.currentCompositionLocalMap

            val nodeFactory = ComposeUiNode.Constructor

            val materializer = materializerOf(paddedModifier)

            impl.startReusableNode()

            // The first composition creates the layout node, and later passes reuse the node
            // already stored at this position.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }

            Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)

            Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)

            val setKeyHash = ComposeUiNode.SetCompositeKeyHash

            if (impl.inserting || impl.rememberedValue() != keyHash) {
                impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
            }

            // The materializer applies the padded modifier to the node before the row's children
            // are emitted.
            impl.runComposable { materializer(SkippableUpdater(impl)) }; impl.startReplaceableGroup(2058660585)

            val rowScope = RowScopeInstance

            val textColor = impl.runComposable { contentColorFor(MaterialTheme.colors.surface) }

            // weight(1f, true) lets the title fill all width left in the row, and it needs the row
            // scope to be reached.
            val textModifier = with(rowScope) { companion.weight(1.0f, true) }.padding(vertical = 8.dp)

            val fontWeight = FontWeight.Bold

            val fontSize = 16.sp

            // After a full pass, the restart scope gets plain Modifier here and a null action
            // below, not the caller's values.
            rowModifier = companion

            impl.runComposable { Text(
                title, textModifier,
                textColor, fontSize, null, fontWeight,
                
                
            ) }

            // empty group for the absent action, then the row scope, node and layout groups are closed
            impl.startReplaceableGroup(-1391365116)

            impl.endReplaceableGroup()

            impl.endReplaceableGroup()

            impl.endNode()

            impl.endReplaceableGroup()

            impl.endReplaceableGroup()

            backAction = null
        }

        val scope = impl.endRestartGroup()
        if (scope != null) {
            // endRestartGroup returns a scope only when this group can be restarted, and the
            // handler gets the original changed flags with the value 1.
            scope.updateScope(ComicClickHandler(rowModifier, title, backAction, changed, 1))
        }
    }
}
