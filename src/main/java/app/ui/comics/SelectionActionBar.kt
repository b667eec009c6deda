package app.ui.comics

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import app.purchase.ActionThunk
import com.toonink.funcomics.R
import actions.MarkHighlighter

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
        // The body is left out only when the low changed bits equal 0x2 and h() also holds. Every
        // value drawn comes from the fields, so changed has no other use here.
        if (changed and 0xB == 0x2 && composer.h()) {
            composer.D()
        } else {
            val companion = Modifier.Companion
            // Column filling the width
            val columnModifier = SizeKt.e(companion, 1.0f)
            composer.v(-483455358)
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer)
            composer.v(-1323940314)
            val columnHash = composer.F()
            val columnLocals = composer.n()
            val constructor = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(columnModifier)
            // Each layout block repeats this check before B(). The throw means nothing below it
            // runs without an Applier.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e
            Updater.b(composer, columnLocals, setLocals)
            val setHash = ComposeUiNode.Companion.g
            // The hash is written only on the e() path or when the held value differs from
            // columnHash, so an unchanged hash is not set again.
            if (composer.e() || composer.w() != columnHash) {
                androidx.compose.animation.a_2.g(columnHash, composer, columnHash, setHash)
            }
            androidx.compose.animation.a_2.i(0, columnContent, SkippableUpdater(composer), composer, 2058660585)

            // Top divider
            val dividerThickness = 1f
            val dividerModifier = SizeKt.f(SizeKt.e(companion, 1.0f), dividerThickness)
            val rectangle = RectangleShapeKt.a
            // All three dividers use backgroundColor, while the icons and texts use contentColor.
            // Keep the two colors apart when editing either.
            val dividerColor = backgroundColor
            SpacerKt.a(composer, BackgroundKt.b(dividerModifier, dividerColor, rectangle))

            // Row holding both actions, as tall as its tallest child
            val rowModifier = IntrinsicKt.a(SizeKt.e(companion, 1.0f), IntrinsicSize.Max)
            composer.v(693286680)
            val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer)
            composer.v(-1323940314)
            val rowHash = composer.F()
            val rowLocals = composer.n()
            val rowContent = LayoutKt.c(rowModifier)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocals, setLocals)
            if (composer.e() || composer.w() != rowHash) {
                androidx.compose.animation.a_2.g(rowHash, composer, rowHash, setHash)
            }
            androidx.compose.animation.a_2.i(0, rowContent, SkippableUpdater(composer), composer, 2058660585)

            // Remove action
            val rowScope = RowScopeInstance.a
            // removeWeight and cancelWeight both use 1.0f, so the two actions split the width
            // beside the divider equally.
            val removeWeight = rowScope.b(companion, 1.0f, true)
            composer.v(-1002829229)
            val remove = onRemove
            val removeChanged = composer.J(remove)
            var removeClick = composer.w()
            val empty = Composer.Companion.a
            // A new ActionThunk is built only when onRemove changed or nothing is held yet.
            // Otherwise the held instance is reused across passes.
            if (removeChanged || removeClick === empty) {
                removeClick = ActionThunk(remove, 7)
                composer.p(removeClick)
            }
            @Suppress("UNCHECKED_CAST")
            val removeAction = removeClick as () -> Unit
            composer.I()
            val removeClickable = ClickableKt.c(7, removeWeight, removeAction, false)
            val padding = 16f
            // The padding wraps the clickable modifier, so the 16 of padding around the content is
            // part of the tappable area.
            val removeModifier = PaddingKt.f(removeClickable, padding)
            val spacing = 12f
            // This leaves 12 of space between the icon and the count text.
            val removeArrangement = Arrangement.h(spacing)
            val centerVertically = Alignment.Companion.k
            composer.v(693286680)
            val removePolicy = RowKt.a(removeArrangement, centerVertically, composer)
            composer.v(-1323940314)
            val removeHash = composer.F()
            val removeLocals = composer.n()
            val removeContent = LayoutKt.c(removeModifier)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, removePolicy, setMeasurePolicy)
            Updater.b(composer, removeLocals, setLocals)
            if (composer.e() || composer.w() != removeHash) {
                androidx.compose.animation.a_2.g(removeHash, composer, removeHash, setHash)
            }
            androidx.compose.animation.a_2.i(0, removeContent, SkippableUpdater(composer), composer, 2058660585)
            val iconSize = 18f
            val removeIconModifier = SizeKt.n(companion, iconSize)
            val deletePainter = PainterResources_androidKt.a(R.drawable.ic_delete, composer)
            val tint = contentColor
            IconKt.a(deletePainter, null, removeIconModifier, tint, composer, 440, 0)
            // The count between the @@ markers is highlighted
            val removeText = MarkHighlighter.highlightMarks(
                "Remove@@(${countProvider().toInt()})@@",
                "@@([^<]+?)@@", 0L, Color.g, composer, 3120, 52
            )
            // removeText is built from "Remove@@(N)@@". With a count of 3 the pattern matches
            // "@@(3)@@" and its group is "(3)". toInt() drops any fraction, so 2.9 shows as 2.
            val removeFontSize = TextUnitKt.b(14)
            val fontWeight = FontWeight.i
            // The remove and cancel texts share size 14 and fontWeight, so both halves read alike.
            TextKt.c(removeText, companion, tint, removeFontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, null, composer, 199728, 0, 262096)
            // These four calls end the remove row in the same order as the cancel, actions-row and
            // column blocks. Keep them together.
            composer.I()
            composer.q()
            composer.I()
            composer.I()

            // Vertical divider between the actions
            SpacerKt.a(
                composer,
                BackgroundKt.b(SizeKt.c(SizeKt.r(companion, dividerThickness), 1.0f), dividerColor, rectangle)
            )

            // Cancel action
            val cancelWeight = rowScope.b(companion, 1.0f, true)
            // This uses the same caching as the remove action, with onCancel and tag 8.
            composer.v(-1002781421)
            val cancel = onCancel
            val cancelChanged = composer.J(cancel)
            var cancelClick = composer.w()
            if (cancelChanged || cancelClick === empty) {
                cancelClick = ActionThunk(cancel, 8)
                composer.p(cancelClick)
            }
            @Suppress("UNCHECKED_CAST")
            val cancelAction = cancelClick as () -> Unit
            composer.I()
            // Cancel uses the same padding and spacing as remove, so both halves are laid out
            // alike.
            val cancelModifier = PaddingKt.f(ClickableKt.c(7, cancelWeight, cancelAction, false), padding)
            val cancelArrangement = Arrangement.h(spacing)
            composer.v(693286680)
            val cancelPolicy = RowKt.a(cancelArrangement, centerVertically, composer)
            composer.v(-1323940314)
            val cancelHash = composer.F()
            val cancelLocals = composer.n()
            val cancelContent = LayoutKt.c(cancelModifier)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, cancelPolicy, setMeasurePolicy)
            Updater.b(composer, cancelLocals, setLocals)
            if (composer.e() || composer.w() != cancelHash) {
                androidx.compose.animation.a_2.g(cancelHash, composer, cancelHash, setHash)
            }
            androidx.compose.animation.a_2.i(0, cancelContent, SkippableUpdater(composer), composer, 2058660585)
            val cancelIconModifier = SizeKt.n(companion, iconSize)
            IconKt.a(
                PainterResources_androidKt.a(R.drawable.ic_select_selected, composer), null,
                cancelIconModifier, tint, composer, 440, 0
            )
            // The cancel label comes from a string resource, while the remove label is assembled
            // in code around the count.
            val cancelText = StringResources_androidKt.a(R.string.cancel, composer)
            val cancelFontSize = TextUnitKt.b(14)
            TextKt.b(cancelText, companion, tint, cancelFontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 199728, 0, 131024)
            composer.I()
            composer.q()
            composer.I()
            composer.I()

            // End of the actions row
            composer.I()
            composer.q()
            composer.I()
            composer.I()

            // Bottom divider
            SpacerKt.a(
                composer,
                BackgroundKt.b(SizeKt.f(SizeKt.e(companion, 1.0f), dividerThickness), dividerColor, rectangle)
            )

            // End of the column
            composer.I()
            composer.q()
            composer.I()
            composer.I()
        }
    }
}
