package app.reader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.listener.DismissListener
import app.ui.LazyListBuilder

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
        val fillMaxSize = SizeKt.c
        composer.v(1317435933)
        // The tap handler is remembered and only rebuilt when the state or its captures change
        val changed = ((changedFlags and 0x70 xor 0x30) > 32 && composer.y(targetState) || (changedFlags and 0x30) == 32) or
            composer.J(stateHolder) or
            composer.J(chapterPager)
        var tapHandler = composer.w()
        // A fresh handler replaces the stored one on any change, or when the slot still holds
        // Composer.Companion.a.
        if (changed || tapHandler == Composer.Companion.a) {
            val handler: suspend PointerInputScope.() -> Unit = {
                detectTapGestures(onTap = LazyListBuilder(7, targetState, stateHolder, chapterPager))
            }
            tapHandler = handler
            composer.p(tapHandler)
        }
        val tapInput = tapHandler as suspend PointerInputScope.() -> Unit
        composer.I()
        // pointerInput comes before systemBarsPadding, so taps are caught across the whole area,
        // bar insets included.
        val modifier = fillMaxSize
            .pointerInput(Unit, tapInput)
            .systemBarsPadding()
        val horizontalAlignment = Alignment.Companion.n
        // Column layout holding the hint for the current state
        composer.v(-483455358)
        val measurePolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer)
        composer.v(-1323940314)
        val compositeKeyHash = composer.F()
        val localMap = composer.n()
        val factory = ComposeUiNode.Companion.b
        val content = LayoutKt.c(modifier)
        if (composer.i() !is Applier<*>) {
            ComposablesKt.a()
        }
        composer.B()
        if (composer.e()) {
            composer.C(factory)
        } else {
            composer.o()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        if (composer.e() || composer.w() != compositeKeyHash) {
            androidx.compose.animation.a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.animation.a_2.i(0, content, SkippableUpdater(composer), composer, 2058660585)
        // Only these two states show a hint; any other state adds nothing to the column.
        if (targetState == RechargeHeaderContent) {
            composer.v(-595263620)
            ScrollHints(6, composer)
            composer.I()
        } else if (targetState == ComicCardWrapper) {
            composer.v(-595261732)
            DoubleClickHint(6, composer)
            composer.I()
        } else {
            composer.v(-1273199215)
            composer.I()
        }
        androidx.compose.foundation.text2.input.a_2.D(composer)
    }
}
