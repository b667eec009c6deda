/*
 * Composes, directly through the Composer, a full-width row that holds a one-line title and an
 * icon button. The layout node is built by hand: groups are opened, the node is created or reused,
 * and the measure policy, composition locals and key hash are set on it before the modifier is
 * materialized. The title takes the remaining width through weight, and the button's content is
 * BackButtonLambda reading the rotation state. The click wrapper is kept in the slot table across
 * passes. Every startReplaceableGroup and the reusable node must be closed in reverse order at the
 * end, or the slot table falls out of balance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.chapter

import app.compose.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.compose.asComposable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.rowMeasurePolicy
import app.purchase.ActionThunk as CallbackLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 漫画标题行
 *
 * 显示标题文本和图标按钮的行
 */
class ComicTitleRow(
    private val title: String,
    private val textColor: Long,
    private val onClick: () -> Unit,
    private val rotation: State<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and composer.skipping holds, the whole row is
        // bypassed on this pass.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // Padding comes last in the chain, so it insets the content inside the full-width
            // area: 16dp at the start and 4dp at the end.
            val modifier = companion.fillMaxWidth(1.0f).wrapContentHeight().padding(start = 16.dp, end = 4.dp)
            val verticalAlignment = Alignment.CenterVertically
            // Opens the outermost group, which the last endReplaceableGroup of this branch closes.
            composer.startReplaceableGroup(693286680)
            // The policy places children from the start edge and centers each one vertically in
            // the row.
            val policy = composer.runComposable { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableContent = materializerOf(modifier)
            // The row node is only built when composer.applier is an Applier. Otherwise
            // invalidApplier() runs and a NullPointerException ends composition.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node is made through the constructor factory. On later passes
            // the existing node is reused so it keeps its identity.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set writes to the node only while inserting or when the value differs from
            // the last one written.
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // keyHash is written again only when composer.inserting holds or the value read back
            // differs, so an unchanged value is not rewritten on every pass.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            // The materializer applies the modifier to the node. The group opened after it
            // encloses the row's children: the Text and the click group.
            composer.runComposable { skippableContent(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
            // A weight of 1 with fill true gives the title all width the button does not take, so
            // a long title is cut with an ellipsis and does not push the button off the row.
            val weight = with(RowScopeInstance) { companion.weight(1.0f, true) }
            val fontSize = 14.sp
            // The Long is passed as Color's packed ULong value, not as an ARGB int, so the caller
            // must supply an already-packed color.
            composer.runComposable { Text(
                this.title,
                weight,
                Color(textColor.toULong()),
                fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ) }

            // This group isolates the remembered click slot from the slots around it.
            composer.startReplaceableGroup(-1878431681)
            val onClick = this.onClick
            val clickChanged = composer.changed(onClick)
            // The click wrapper is rebuilt only when composer.J reports a different onClick or the
            // slot still holds Composer.Empty. Otherwise later passes reuse the same
            // CallbackLambda instance.
            var remembered = composer.rememberedValue()
            if (clickChanged || remembered === Composer.Empty) {
                remembered = CallbackLambda(onClick, 12)
                composer.updateRememberedValue(remembered)
            }
            val click = remembered as () -> Unit
            composer.endReplaceableGroup()
            // BackButtonLambda gets the rotation State itself, so reading its value happens inside
            // the button content.
            composer.runComposable { IconButton(
                click,
                content = composableLambda(composer, 1016898311, true, BackButtonLambda(rotation)).asComposable(),
            ) }
            // Closes, in order, the content group, the row node, the node group and the outer
            // group, reversing how they were opened.
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
        }
    }
}
