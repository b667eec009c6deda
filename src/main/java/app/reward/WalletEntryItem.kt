package app.reward

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import app.function.LazyItemContent
import app.purchase.ActionThunk
import com.toonink.funcomics.R

/**
 * A lazy-list item that holds a Row of two cards, each of which runs its own callback when
 * clicked.
 */
class WalletEntryItem(
    @JvmField val onWalletClick: () -> Unit,
    @JvmField val onDailyClick: () -> Unit
) : LazyItemContent {
    /**
     * p1 to p3 must arrive as LazyItemScope, Composer and a number; any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // 0x51 is 81, which covers bits 0, 4 and 6. D() replaces the whole body only when bit 4 is
        // set, bits 0 and 6 are clear, and h() is true. For example, changed = 16 with h() true
        // takes this path, while 17 or 80 do not.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.D()
        } else {
            val vertical = Alignment.Companion.k
            val horizontal = Arrangement.a
            // spacing is passed to Arrangement.g, RoundedCornerShapeKt.d and PaddingKt.f, so
            // changing it changes the row gap, the card corners and the text padding together.
            val spacing = 12.0f
            val arrangement = Arrangement.g(spacing)

            // Row holding the two entry cards
            composer.v(693286680)
            val itemModifier = Modifier.Companion.b
            val measurePolicy = RowKt.a(arrangement, vertical, composer)
            composer.v(-1323940314)
            val rowKey = composer.F()
            val rowLocalMap = composer.n()
            val createNode = ComposeUiNode.Companion.b
            val rowContent = LayoutKt.c(itemModifier)
            // The throw guarantees this branch ends the method even if ComposablesKt.a() returns
            // normally.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            // C(createNode) runs only when e() is true, and o() runs otherwise. Every box and
            // column below repeats this block with its own key and local map.
            if (composer.e()) {
                composer.C(createNode)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.b(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.e
            Updater.b(composer, rowLocalMap, setLocalMap)
            val setCompositeKey = ComposeUiNode.Companion.g
            // a_2.g runs when e() is true or when the value from w() differs from rowKey.
            if (composer.e() || composer.w() != rowKey) {
                androidx.compose.animation.a_2.g(rowKey, composer, rowKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, rowContent, SkippableUpdater(composer), composer, 2058660585)

            // Wallet card
            val rowScopeInstance = RowScopeInstance.a
            // The daily card repeats these exact arguments (1.0f, true, 2.2f, spacing), so edit
            // both cards together or they will differ.
            val bgImages = ClipKt.a(
                AspectRatioKt.a(rowScopeInstance.b(itemModifier, 1.0f, true), 2.2f),
                RoundedCornerShapeKt.d(spacing)
            )
            composer.v(245470093)
            val onWallet = onWalletClick
            // A new ActionThunk is stored only when J reports true or the slot still holds
            // Composer.Companion.a. Otherwise the stored instance is reused as the click action.
            val inner = composer.J(onWallet)
            var nextSlot6 = composer.w()
            val companion = Composer.Companion.a
            if (inner || nextSlot6 === companion) {
                // Kind 25 wraps the wallet callback, and the daily card uses kind 26.
                nextSlot6 = ActionThunk(onWallet, 25)
                composer.p(nextSlot6)
            }
            @Suppress("UNCHECKED_CAST")
            val walletAction = nextSlot6 as () -> Unit
            composer.I()
            val modifierProps = ClickableKt.c(7, bgImages, walletAction, false)

            composer.v(733328855)
            val boxAlignment = Alignment.Companion.a
            val measurePolicy2 = BoxKt.c(boxAlignment, false, composer)
            composer.v(-1323940314)
            val walletBoxKey = composer.F()
            val walletBoxLocalMap = composer.n()
            val walletBoxContent = LayoutKt.c(modifierProps)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(createNode)
            } else {
                composer.o()
            }
            Updater.b(composer, measurePolicy2, setMeasurePolicy)
            Updater.b(composer, walletBoxLocalMap, setLocalMap)
            if (composer.e() || composer.w() != walletBoxKey) {
                androidx.compose.animation.a_2.g(walletBoxKey, composer, walletBoxKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, walletBoxContent, SkippableUpdater(composer), composer, 2058660585)

            val fillMaxSize = SizeKt.c
            val contentScale = ContentScale.Companion.a
            // The background image is added before the text column, so both sit in the same box
            // with the text coming second.
            ImageKt.a(
                PainterResources_androidKt.a(R.drawable.pic_wallet_entry_bg, composer),
                null,
                fillMaxSize,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                25016,
                104
            )
            val boxModifier2 = PaddingKt.f(fillMaxSize, spacing)
            val textSpacing = 4.0f
            val arrangement2 = Arrangement.i(textSpacing)
            composer.v(-483455358)
            val columnAlignment = Alignment.Companion.m
            val measurePolicy3 = ColumnKt.a(arrangement2, columnAlignment, composer)
            composer.v(-1323940314)
            val walletColumnKey = composer.F()
            val walletColumnLocalMap = composer.n()
            val walletColumnContent = LayoutKt.c(boxModifier2)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(createNode)
            } else {
                composer.o()
            }
            Updater.b(composer, measurePolicy3, setMeasurePolicy)
            Updater.b(composer, walletColumnLocalMap, setLocalMap)
            if (composer.e() || composer.w() != walletColumnKey) {
                androidx.compose.animation.a_2.g(walletColumnKey, composer, walletColumnKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, walletColumnContent, SkippableUpdater(composer), composer, 2058660585)

            val contentColor = Color.f
            val titleSize = TextUnitKt.b(16)
            val titleLineHeight = TextUnitKt.b(16)
            val fontWeight = FontWeight.i
            // The title and subtitle share fontWeight. The subtitle colour is contentColor passed
            // through Color.b with 0.5f, so it follows any change to contentColor.
            TextKt.b(
                "Wallet", null, contentColor, titleSize, null, fontWeight, null, 0L, null, null,
                titleLineHeight, 0, false, 0, 0, null, null, composer, 200070, 6, 130002
            )
            TextKt.b(
                "Gems recharge", null, Color.b(contentColor, 0.5f), TextUnitKt.b(12), null, fontWeight, null, 0L,
                null, null, TextUnitKt.b(12), 0, false, 0, 0, null, null, composer, 200070, 6, 130002
            )
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            composer.I()
            composer.q()
            composer.I()
            composer.I()

            // Daily reward card
            val rowModifier = ClipKt.a(
                AspectRatioKt.a(rowScopeInstance.b(itemModifier, 1.0f, true), 2.2f),
                RoundedCornerShapeKt.d(spacing)
            )
            composer.v(245526668)
            val onDaily = onDailyClick
            val inner2 = composer.J(onDaily)
            var nextSlot62 = composer.w()
            // This reuses the companion value fetched for the wallet card.
            if (inner2 || nextSlot62 === companion) {
                nextSlot62 = ActionThunk(onDaily, 26)
                composer.p(nextSlot62)
            }
            @Suppress("UNCHECKED_CAST")
            val dailyAction = nextSlot62 as () -> Unit
            composer.I()
            val modifierProps2 = ClickableKt.c(7, rowModifier, dailyAction, false)

            composer.v(733328855)
            val measurePolicy4 = BoxKt.c(boxAlignment, false, composer)
            composer.v(-1323940314)
            val dailyBoxKey = composer.F()
            val dailyBoxLocalMap = composer.n()
            val dailyBoxContent = LayoutKt.c(modifierProps2)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(createNode)
            } else {
                composer.o()
            }
            Updater.b(composer, measurePolicy4, setMeasurePolicy)
            Updater.b(composer, dailyBoxLocalMap, setLocalMap)
            if (composer.e() || composer.w() != dailyBoxKey) {
                androidx.compose.animation.a_2.g(dailyBoxKey, composer, dailyBoxKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, dailyBoxContent, SkippableUpdater(composer), composer, 2058660585)

            ImageKt.a(
                PainterResources_androidKt.a(R.drawable.pic_reward_entry_bg, composer),
                null,
                fillMaxSize,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                25016,
                104
            )
            val boxModifier4 = PaddingKt.f(fillMaxSize, spacing)
            val arrangement3 = Arrangement.i(textSpacing)
            composer.v(-483455358)
            val measurePolicy5 = ColumnKt.a(arrangement3, columnAlignment, composer)
            composer.v(-1323940314)
            val dailyColumnKey = composer.F()
            val dailyColumnLocalMap = composer.n()
            val dailyColumnContent = LayoutKt.c(boxModifier4)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(createNode)
            } else {
                composer.o()
            }
            Updater.b(composer, measurePolicy5, setMeasurePolicy)
            Updater.b(composer, dailyColumnLocalMap, setLocalMap)
            if (composer.e() || composer.w() != dailyColumnKey) {
                androidx.compose.animation.a_2.g(dailyColumnKey, composer, dailyColumnKey, setCompositeKey)
            }
            androidx.compose.animation.a_2.i(0, dailyColumnContent, SkippableUpdater(composer), composer, 2058660585)

            TextKt.b(
                "Daily", null, contentColor, TextUnitKt.b(16), null, fontWeight, null, 0L, null, null,
                TextUnitKt.b(16), 0, false, 0, 0, null, null, composer, 200070, 6, 130002
            )
            TextKt.b(
                "7 days in row", null, Color.b(contentColor, 0.5f), TextUnitKt.b(12), null, fontWeight, null, 0L,
                null, null, TextUnitKt.b(12), 0, false, 0, 0, null, null, composer, 200070, 6, 130002
            )
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            composer.I()
            composer.q()
            composer.I()
            composer.I()
        }
        return Unit
    }
}
