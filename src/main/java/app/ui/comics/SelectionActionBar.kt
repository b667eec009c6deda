/*
 * Lays out the selection bar as nested layout nodes built directly on the composer. A full-width
 * column holds a top divider, a row and a bottom divider. The row holds the remove action, a
 * vertical divider and the cancel action. Each layout opens a layout group, an inner group and a
 * node, materializes its modifier, then opens a content group, and the four matching closes must
 * come in reverse order. backgroundColor colors all three dividers, contentColor tints the icons
 * and texts, and countProvider is read each time the body runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.comics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.background
import app.compose.runComposable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.Applier
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.rowMeasurePolicy
import app.purchase.ActionThunk
import com.toonink.funcomics.R
import actions.MarkHighlighter
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.RectangleShape

/**
 * Bar shown at the bottom while in selection mode: a "Remove (N)" action and a "Cancel" action
 * separated by a vertical divider, with horizontal dividers above and below.
 */
class SelectionActionBar(
    @JvmField val backgroundColor: Long,
    @JvmField val onRemove: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val contentColor: Long,
    @JvmField val countProvider: () -> Number,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped when the flags report that nothing changed and the composer allows
        // skipping.
        if (changed and 0xB == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            // Column filling the width
            val columnModifier = companion.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(-483455358)
            // The column stacks its children from the top and aligns them to the start edge.
            val columnPolicy = composer.runComposable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            composer.startReplaceableGroup(-1323940314)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val columnContent = materializerOf(columnModifier)
            // Each node is built only with an Applier present. Otherwise invalidApplier is called
            // and the call ends with an exception.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created on first insertion, and the existing one is reused on
            // recomposition.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The three node setters are fetched once here. The actions row and both action rows
            // below reuse them.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insert or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
            }
            // Materializing applies columnModifier to the node. The content group opened here is
            // the first of the four closed at the end of the column.
            composer.runComposable { columnContent(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)

            // Top divider
            val dividerThickness = 1f
            val dividerModifier = companion.fillMaxWidth(1.0f).height(dividerThickness.dp)
            val rectangle = RectangleShape
            // Both color fields hold packed color bits, and toULong turns them into the Color
            // value. This divider color is reused for the vertical and bottom dividers.
            val dividerColor = Color(backgroundColor.toULong())
            composer.runComposable { Spacer(dividerModifier.background(dividerColor, rectangle)) }

            // Row holding both actions, as tall as its tallest child
            val rowModifier = companion.fillMaxWidth(1.0f).height(IntrinsicSize.Max)
            composer.startReplaceableGroup(693286680)
            // The intrinsic height gives the row a bounded height. The vertical divider's
            // fillMaxHeight then fills that height, so the divider spans the taller action.
            val rowPolicy = composer.runComposable { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
            composer.startReplaceableGroup(-1323940314)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
            }
            composer.runComposable { rowContent(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)

            // Remove action
            val rowScope = RowScopeInstance
            // Both actions use weight 1 with fill on, so they share equally the width left after
            // the 1 dp divider. On a 361 dp bar each action gets (361 - 1) / 2 = 180 dp.
            val removeWeight = with(rowScope) { companion.weight(1.0f, true) }
            composer.startReplaceableGroup(-1002829229)
            val remove = onRemove
            val removeChanged = composer.changed(remove)
            // The remove click wrapper is kept in the slot table. It is rebuilt only when onRemove
            // changed or the slot still holds Composer.Empty, so clickable keeps the same instance
            // across recompositions.
            var removeClick = composer.rememberedValue()
            val empty = Composer.Empty
            if (removeChanged || removeClick === empty) {
                removeClick = ActionThunk(remove, 7)
                composer.updateRememberedValue(removeClick)
            }
            @Suppress("UNCHECKED_CAST")
            val removeAction = removeClick as () -> Unit
            composer.endReplaceableGroup()
            // clickable is applied before padding, so the 16 dp padding is part of the touch area.
            val removeClickable = removeWeight.clickable(onClick = removeAction)
            val padding = 16f
            val removeModifier = removeClickable.padding(padding.dp)
            val spacing = 12f
            val removeArrangement = Arrangement.spacedBy(spacing.dp)
            val centerVertically = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            // The icon and label sit 12 dp apart, centered vertically inside the action.
            val removePolicy = composer.runComposable { rowMeasurePolicy(removeArrangement, centerVertically) }
            composer.startReplaceableGroup(-1323940314)
            val removeHash = composer.compoundKeyHash
            val removeLocals = composer.currentCompositionLocalMap
            val removeContent = materializerOf(removeModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(removePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(removeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != removeHash) {
                composer.updateRememberedValue(removeHash); composer.apply(removeHash, setHash)
            }
            // The remove row's modifier is applied to its node, then the icon and label are
            // emitted as its children.
            composer.runComposable { removeContent(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
            val iconSize = 18f
            val removeIconModifier = companion.size(iconSize.dp)
            val deletePainter = composer.runComposable { painterResource(R.drawable.ic_delete) }
            val tint = contentColor
            // The icon has no content description. The label source is built next: for a count of
            // 3 it reads Remove@@(3)@@, and the lazy pattern captures (3) between the markers.
            // MarkHighlighter receives both colors for that match. A fractional count such as 3.7
            // is cut to 3 by toInt.
            composer.runComposable { Icon(deletePainter, null, removeIconModifier, Color(tint.toULong())) }
            // The count between the @@ markers is highlighted
            val removeText = composer.runComposable { MarkHighlighter.highlightMarks(
                "Remove@@(${countProvider().toInt()})@@",
                "@@([^<]+?)@@", Color(0L.toULong()), Color.Red
            ) }
            val removeFontSize = 14.sp
            val fontWeight = FontWeight.Medium
            // The label is drawn at 14 sp, medium weight, in the tint color. The null in the font
            // style position leaves that parameter unset.
            composer.runComposable { Text(removeText, companion, Color(tint.toULong()), removeFontSize, null, fontWeight,
                ) }
            // Closes the remove row in this order: content group, node, then its two outer groups,
            // mirroring the opens.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Vertical divider between the actions
            composer.runComposable { Spacer(
                
                companion.width(dividerThickness.dp).fillMaxHeight(1.0f).background(dividerColor, rectangle)
            ) }

            // Cancel action
            val cancelWeight = with(rowScope) { companion.weight(1.0f, true) }
            // The cancel wrapper follows the same remember rule as remove but is keyed on
            // onCancel.
            composer.startReplaceableGroup(-1002781421)
            val cancel = onCancel
            val cancelChanged = composer.changed(cancel)
            var cancelClick = composer.rememberedValue()
            if (cancelChanged || cancelClick === empty) {
                cancelClick = ActionThunk(cancel, 8)
                composer.updateRememberedValue(cancelClick)
            }
            @Suppress("UNCHECKED_CAST")
            val cancelAction = cancelClick as () -> Unit
            composer.endReplaceableGroup()
            // The cancel action repeats the remove action's weight, its clickable-then-padding
            // order and its 16 dp padding.
            val cancelModifier = cancelWeight.clickable(onClick = cancelAction).padding(padding.dp)
            val cancelArrangement = Arrangement.spacedBy(spacing.dp)
            composer.startReplaceableGroup(693286680)
            val cancelPolicy = composer.runComposable { rowMeasurePolicy(cancelArrangement, centerVertically) }
            composer.startReplaceableGroup(-1323940314)
            val cancelHash = composer.compoundKeyHash
            val cancelLocals = composer.currentCompositionLocalMap
            val cancelContent = materializerOf(cancelModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The cancel row's policy, locals and key hash are set on its node with the shared
            // setters.
            Updater<ComposeUiNode>(composer).set(cancelPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(cancelLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cancelHash) {
                composer.updateRememberedValue(cancelHash); composer.apply(cancelHash, setHash)
            }
            composer.runComposable { cancelContent(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
            val cancelIconModifier = companion.size(iconSize.dp)
            // The cancel action shows the ic_select_selected icon and the cancel string. Both use
            // the same tint, and the label the same 14 sp medium weight, as the remove action; no
            // count is involved.
            composer.runComposable { Icon(
                painterResource(R.drawable.ic_select_selected), null,
                cancelIconModifier, Color(tint.toULong())
            ) }
            val cancelText = composer.runComposable { stringResource(R.string.cancel) }
            val cancelFontSize = 14.sp
            composer.runComposable { Text(cancelText, companion, Color(tint.toULong()), cancelFontSize, null, fontWeight,
                ) }
            // Closes the cancel row. The following three calls then close the actions row that
            // holds both actions.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // End of the actions row
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Bottom divider
            composer.runComposable { Spacer(
                
                companion.fillMaxWidth(1.0f).height(dividerThickness.dp).background(dividerColor, rectangle)
            ) }

            // End of the column
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
