/*
 * Lays out a full-width footer row: an avatar built from caption and isEnabled, then a weighted
 * column with the name, or "Not logged in" when name is null, and a subtitle that animates in and
 * out with its presence. The function drives its composer by hand: it opens a restart group,
 * records which of name, subtitle, caption and isEnabled changed, skips the body when none did,
 * and at the end registers an ActionRowRecomposer so the footer can be recomposed on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.premium

import app.compose.asComposable
import app.ui.TitleContentLambda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import app.reward.ProfileComposables
import app.reward.ConstantLambda
import app.compose.runComposable

fun ReaderFooter(
    modifier: Modifier,
    name: String?,
    subtitle: String?,
    caption: String?,
    isEnabled: Boolean,
    isSelected: Boolean,
    isVisible: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.startRestartGroup(299787666)
    var dirty = changed or 6
    // Each parameter owns a three-bit slot in changed; when the caller left a slot empty, the
    // composer is asked and the slot gets its changed or same value, here 32 or 16, shifted three
    // bits higher for each later parameter.
    if (changed and 0x70 == 0) {
        dirty = dirty or if (composerImpl.changed(name)) 32 else 16
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or if (composerImpl.changed(subtitle)) 256 else 128
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or if (composerImpl.changed(caption)) 2048 else 1024
    }
    if (changed and 0xE000 == 0) {
        dirty = dirty or if (composerImpl.changed(isEnabled)) 16384 else 8192
    }
    val footerModifier: Modifier
    val click: Function0<*>
    val longClick: Function0<*>
    val dismiss: Function0<*>
    val refresh: Function0<*>
    var visible = isVisible
    // The body is skipped only when the masked bits equal 9362, that is 2 + 16 + 128 + 1024 +
    // 8192, every checked parameter reporting same; a new name puts 32 in its slot, the test fails
    // and the row is rebuilt.
    if (dirty and 46811 == 9362 && defaults and 1 == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        // When skipped, the caller's modifier and callbacks go to the restart scope unchanged.
        footerModifier = modifier
        click = onClick
        longClick = onLongClick
        dismiss = onDismiss
        refresh = onRefresh
    } else {
        val base = Modifier
        val w = ConstantLambda(7)
        val w2 = ConstantLambda(8)
        val w3 = ConstantLambda(9)
        val w4 = ConstantLambda(10)
        // The row fills the width given by modifier and insets its content 16dp on both sides.
        val modifier2 = modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = androidx.compose.foundation.text2.input.a_2.q(10f, composerImpl, 693286680, centerVertically, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val createNode = ComposeUiNode.Constructor
        val rowContent = materializerOfWithCompositionLocalInjection(modifier2)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            androidx.compose.animation.a_2.h(rowHash, composerImpl, rowHash, setHash)
        }
        androidx.compose.animation.a_2.j(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val rowScope = RowScopeInstance
        // Caption's and isEnabled's slots are moved to the avatar's first and third parameter
        // slots: caption's 2048 shifted right 9 becomes 4, isEnabled's 16384 shifted right 6
        // becomes 256.
        ProfileComposables.AvatarImage(caption, 0.0f, isEnabled, composerImpl, (dirty shr 6 and 0x380) or (dirty shr 9 and 0xe), 2)
        // Weight 1 lets the text column take the width left after the avatar.
        val weight = with(rowScope) { base.weight(1.0f, true) }
        val space4dp = Arrangement.spacedBy(4.dp)
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = composerImpl.runComposable { columnMeasurePolicy(space4dp, Alignment.Start) }
        composerImpl.startReplaceableGroup(-1323940314)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnContent = materializerOfWithCompositionLocalInjection(weight)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            androidx.compose.animation.a_2.h(columnHash, composerImpl, columnHash, setHash)
        }
        androidx.compose.animation.a_2.j(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val text = name ?: "Not logged in"
        composerImpl.runComposable { Text(text, color = MaterialTheme.colors.secondary, fontWeight = FontWeight.SemiBold) }
        // composableLambda keeps the subtitle content under its key in the composer, so it is
        // reused rather than recreated on recomposition.
        composerImpl.runComposable { AnimatedVisibility(subtitle != null, content = composableLambda(composerImpl, 1617327300, true, TitleContentLambda(subtitle, 5)).asComposable<@androidx.compose.runtime.Composable AnimatedVisibilityScope.() -> Unit>()) }
        androidx.compose.animation.a_2.k(composerImpl, false, true, false, false)
        androidx.compose.animation.a_2.k(composerImpl, false, true, false, false)
        // After a full run the restart scope receives these ConstantLambda values and visible set
        // to false in place of the caller's callbacks and isVisible.
        refresh = w4
        longClick = w2
        footerModifier = modifier
        click = w
        visible = false
        dismiss = w3
    }
    // endRestartGroup returns null when there is nothing to restart; otherwise
    // ActionRowRecomposer, holding the same arguments, lets the scope call the footer again by
    // itself.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ActionRowRecomposer(footerModifier, name, subtitle, caption, isEnabled, isSelected, visible, click, longClick, dismiss, refresh, changed, defaults))
    }
}
