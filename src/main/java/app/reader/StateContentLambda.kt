/*
 * Renders one UiState inside the parent AnimatedContent as a full-screen, system-bar-padded column
 * that listens for taps. It shows a scroll hint for RechargeHeaderContent, a double-click hint for
 * ComicCardWrapper and nothing for any other state. The tap handler is a remembered pointer-input
 * block that hands each tap to LazyListBuilder with the target state, stateHolder and
 * chapterPager, and it is rebuilt only when one of those changes. The column node is emitted by
 * hand in the same sequence as the scrim box that hosts this content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.reader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.node.ComposeUiNode
import app.listener.DismissListener
import app.ui.LazyListBuilder
import app.compose.runComposable

class StateContentLambda(
    val stateHolder: MutableState<UiState>,
    val chapterPager: DismissListener,
) : (AnimatedContentScope, UiState, Composer, Int) -> Unit {
    override fun invoke(
        AnimatedContent: AnimatedContentScope,
        targetState: UiState,
        composer: Composer,
        changedFlags: Int,
    ) {
        val fillMaxSize = Modifier.fillMaxSize()
        composer.startReplaceableGroup(1317435933)
        // The tap handler is remembered and only rebuilt when the state or its captures change
        val changed = ((changedFlags and 0x70 xor 0x30) > 32 && composer.changedInstance(targetState) || (changedFlags and 0x30) == 32) or
            composer.changed(stateHolder) or
            composer.changed(chapterPager)
        // Read after the changed checks, so it takes the slot that follows them.
        var tapHandler = composer.rememberedValue()
        // A fresh handler replaces the stored one on any change, or when the slot still holds
        // Composer.Empty.
        if (changed || tapHandler == Composer.Empty) {
            val handler: suspend PointerInputScope.() -> Unit = {
                detectTapGestures(onTap = LazyListBuilder(7, targetState, stateHolder, chapterPager))
            }
            tapHandler = handler
            composer.updateRememberedValue(tapHandler)
        }
        val tapInput = tapHandler as suspend PointerInputScope.() -> Unit
        composer.endReplaceableGroup()
        // pointerInput comes before systemBarsPadding, so taps are caught over the whole area,
        // bars included, while the column content sits inside the padding.
        val modifier = fillMaxSize
            .pointerInput(Unit, tapInput)
            .systemBarsPadding()
        val horizontalAlignment = Alignment.CenterHorizontally
        // Column layout holding the hint for the current state
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = composer.runComposable { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val content = materializerOfWithCompositionLocalInjection(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.animation.a_2.i(0, content as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater(composer), composer, 2058660585)
        // Each branch uses its own group key, so switching states replaces the group rather than
        // reusing another branch's slots. The empty else group keeps the structure in place when
        // no hint is shown.
        if (targetState == RechargeHeaderContent) {
            composer.startReplaceableGroup(-595263620)
            ScrollHints(6, composer)
            composer.endReplaceableGroup()
        } else if (targetState == ComicCardWrapper) {
            composer.startReplaceableGroup(-595261732)
            DoubleClickHint(6, composer)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1273199215)
            composer.endReplaceableGroup()
        }
        androidx.compose.foundation.text2.input.a_2.D(composer)
    }
}
