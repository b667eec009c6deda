/*
 * Draws one lazy-list row of two equal cards, a wallet entry and a daily-reward entry. Each card
 * is a clickable, clipped box holding a cropped background image and a two-line text column.
 * invoke takes the item scope, the Composer and the change flags in its three untyped slots, then
 * either skips to the group end or emits the whole node tree by hand. Every layout node is built
 * the same way: open groups, get a measure policy, create or reuse the node, set its policy,
 * locals and key hash, emit its children, then close the groups and nodes in reverse order. Each
 * constructor lambda is wrapped in a remembered ActionThunk, so the click modifiers keep the same
 * action until that lambda changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.reward

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import bg.LazyItemContent
import app.purchase.ActionThunk
import com.toonink.funcomics.R

class WalletEntryItem(
    @JvmField val onWalletClick: () -> Unit,
    @JvmField val onDailyClick: () -> Unit
) : LazyItemContent {
    /**
     * The three slots carry the item scope, the Composer and an integer change mask, in that
     * order; passing them in any other order fails at the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when changed masked with 0x51 equals 16 and the composer allows
        // skipping. For example, changed = 16 gives 16 and skips, while changed = 17 gives 17 and
        // composes again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vertical = Alignment.CenterVertically
            val horizontal = Arrangement.Start
            val spacing = 12.0f
            // 12 dp serves as the gap between the two cards, the corner radius of each card and
            // the inner padding around its text.
            val arrangement = Arrangement.spacedBy(spacing.dp)

            // Row holding the two entry cards
            composer.startReplaceableGroup(693286680)
            // The row itself gets a plain Modifier; all sizing comes from the weight and aspect
            // ratio set on each card.
            val itemModifier = Modifier
            // The row places its children 12 dp apart and centres them vertically.
            val measurePolicy = composer.runComposable { rowMeasurePolicy(arrangement, vertical) }
            composer.startReplaceableGroup(-1323940314)
            // The key hash and the composition locals are read before the node is opened, then
            // written into that node below.
            val rowKey = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            // ComposeUiNode.Constructor is kept here and reused as the factory for every node this
            // method creates.
            val createNode = ComposeUiNode.Constructor
            val rowContent = materializerOf(itemModifier)
            // The throw guarantees this branch ends the method even if invalidApplier() returns
            // normally.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // A new node is created only while the composer is inserting, on the first composition
            // at this position; otherwise the node already there is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written on first insertion, or when the remembered value
            // differs from the current key.
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                androidx.compose.animation.a_2.g(rowKey, composer, rowKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, rowContent as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            // Wallet card
            val rowScopeInstance = RowScopeInstance
            // Each card takes weight 1 with fill, so the two split the row equally, and aspect
            // ratio 2.2 sets height from width. For example, a 360 dp row minus the 12 dp gap
            // gives cards 174 dp wide and about 79 dp tall.
            val bgImages = (Modifier::clip)(
                rowScopeInstance.run { itemModifier.weight(1.0f, true) }.aspectRatio(2.2f),
                RoundedCornerShape(spacing.dp)
            )
            composer.startReplaceableGroup(245470093)
            val onWallet = onWalletClick
            // A new ActionThunk is stored only when J reports true or the slot still holds
            // Composer.Empty. Otherwise the stored instance is reused as the click action.
            val inner = composer.changed(onWallet)
            var nextSlot6 = composer.rememberedValue()
            val companion = Composer.Empty
            if (inner || nextSlot6 === companion) {
                nextSlot6 = ActionThunk(onWallet, 25)
                composer.updateRememberedValue(nextSlot6)
            }
            @Suppress("UNCHECKED_CAST")
            val walletAction = nextSlot6 as () -> Unit
            composer.endReplaceableGroup()
            // The remembered action is given to clickable rather than onWalletClick itself, so an
            // unchanged lambda keeps the same action object across recompositions.
            val modifierProps = bgImages.clickable(onClick = walletAction)

            composer.startReplaceableGroup(733328855)
            val boxAlignment = Alignment.TopStart
            // The box aligns its children at top start and does not pass minimum constraints down
            // to them.
            val measurePolicy2 = composer.runComposable { rememberBoxMeasurePolicy(boxAlignment, false) }
            composer.startReplaceableGroup(-1323940314)
            val walletBoxKey = composer.compoundKeyHash
            val walletBoxLocalMap = composer.currentCompositionLocalMap
            // The box node takes the clipped, clickable card modifier, so a tap anywhere on the
            // card runs the wallet action.
            val walletBoxContent = materializerOf(modifierProps)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy2, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(walletBoxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != walletBoxKey) {
                androidx.compose.animation.a_2.g(walletBoxKey, composer, walletBoxKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, walletBoxContent as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            val fillMaxSize = Modifier.fillMaxSize()
            val contentScale = ContentScale.Crop
            // The background image is emitted first, fills the box, is cropped to it and has no
            // content description; the text column emitted after it is drawn on top.
            composer.runComposable { Image(
                painterResource(R.drawable.pic_wallet_entry_bg),
                null,
                fillMaxSize,
                alignment = Alignment.Center,
                contentScale = contentScale,
                alpha = DefaultAlpha,
                colorFilter = null
            ) }
            // The text column fills the same box inset by 12 dp, with 4 dp between title and
            // subtitle.
            val boxModifier2 = fillMaxSize.padding(spacing.dp)
            val textSpacing = 4.0f
            val arrangement2 = Arrangement.spacedBy(textSpacing.dp)
            composer.startReplaceableGroup(-483455358)
            val columnAlignment = Alignment.Start
            val measurePolicy3 = composer.runComposable { columnMeasurePolicy(arrangement2, columnAlignment) }
            composer.startReplaceableGroup(-1323940314)
            val walletColumnKey = composer.compoundKeyHash
            val walletColumnLocalMap = composer.currentCompositionLocalMap
            val walletColumnContent = materializerOf(boxModifier2)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy3, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(walletColumnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != walletColumnKey) {
                androidx.compose.animation.a_2.g(walletColumnKey, composer, walletColumnKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, walletColumnContent as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            val contentColor = Color.White
            val titleSize = 16.sp
            val titleLineHeight = 16.sp
            val fontWeight = FontWeight.Medium
            composer.runComposable { Text(
                "Wallet", color = contentColor, fontSize = titleSize, fontWeight = fontWeight,
                lineHeight = titleLineHeight
            ) }
            // The subtitle uses the same white at half alpha, at 12 sp with a matching line
            // height.
            composer.runComposable { Text(
                "Gems recharge", color = contentColor.copy(alpha = 0.5f), fontSize = 12.sp, fontWeight = fontWeight,
                lineHeight = 12.sp
            ) }
            // These ends close, innermost first, everything opened for the wallet text column and
            // then for the wallet box, which leaves only the row open; any change to the start
            // calls above needs a matching change here.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Daily reward card
            val rowModifier = (Modifier::clip)(
                rowScopeInstance.run { itemModifier.weight(1.0f, true) }.aspectRatio(2.2f),
                RoundedCornerShape(spacing.dp)
            )
            // Same remember pattern as the wallet card, in its own group, so each card keeps its
            // own remembered action.
            composer.startReplaceableGroup(245526668)
            val onDaily = onDailyClick
            val inner2 = composer.changed(onDaily)
            var nextSlot62 = composer.rememberedValue()
            if (inner2 || nextSlot62 === companion) {
                nextSlot62 = ActionThunk(onDaily, 26)
                composer.updateRememberedValue(nextSlot62)
            }
            @Suppress("UNCHECKED_CAST")
            val dailyAction = nextSlot62 as () -> Unit
            composer.endReplaceableGroup()
            val modifierProps2 = rowModifier.clickable(onClick = dailyAction)

            composer.startReplaceableGroup(733328855)
            // Box, image and column are built here with the same policies as the wallet card; only
            // the drawable, the texts and the click action differ.
            val measurePolicy4 = composer.runComposable { rememberBoxMeasurePolicy(boxAlignment, false) }
            composer.startReplaceableGroup(-1323940314)
            val dailyBoxKey = composer.compoundKeyHash
            val dailyBoxLocalMap = composer.currentCompositionLocalMap
            val dailyBoxContent = materializerOf(modifierProps2)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy4, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(dailyBoxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != dailyBoxKey) {
                androidx.compose.animation.a_2.g(dailyBoxKey, composer, dailyBoxKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, dailyBoxContent as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            composer.runComposable { Image(
                painterResource(R.drawable.pic_reward_entry_bg),
                null,
                fillMaxSize,
                alignment = Alignment.Center,
                contentScale = contentScale,
                alpha = DefaultAlpha,
                colorFilter = null
            ) }
            val boxModifier4 = fillMaxSize.padding(spacing.dp)
            val arrangement3 = Arrangement.spacedBy(textSpacing.dp)
            composer.startReplaceableGroup(-483455358)
            val measurePolicy5 = composer.runComposable { columnMeasurePolicy(arrangement3, columnAlignment) }
            composer.startReplaceableGroup(-1323940314)
            val dailyColumnKey = composer.compoundKeyHash
            val dailyColumnLocalMap = composer.currentCompositionLocalMap
            val dailyColumnContent = materializerOf(boxModifier4)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy5, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(dailyColumnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != dailyColumnKey) {
                androidx.compose.animation.a_2.g(dailyColumnKey, composer, dailyColumnKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, dailyColumnContent as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            composer.runComposable { Text(
                "Daily", color = contentColor, fontSize = 16.sp, fontWeight = fontWeight,
                lineHeight = 16.sp
            ) }
            composer.runComposable { Text(
                "7 days in row", color = contentColor.copy(alpha = 0.5f), fontSize = 12.sp, fontWeight = fontWeight,
                lineHeight = 12.sp
            ) }
            // After the daily column and the daily box are closed, the last four calls close the
            // row opened at the top of the method.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // Both the skipped path and the composed path return Unit.
        return Unit
    }
}
