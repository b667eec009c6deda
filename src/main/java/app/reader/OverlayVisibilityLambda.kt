package app.reader

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.compose.lambda.NavGraphLambda
import app.listener.DismissListener

class OverlayVisibilityLambda(
    val modifier: Modifier,
    val stateHolder: MutableState<UiState>,
    val chapterPager: DismissListener,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(AnimatedVisibility: AnimatedVisibilityScope, composer: Composer, changedFlags: Int) {
        val fillMaxSize = SizeKt.c
        // Translucent scrim behind the animated content
        val scrim = BackgroundKt.b(fillMaxSize, Color.b(Color.b, 0.4f), RectangleShapeKt.a)
        composer.v(733328855)
        val measurePolicy = BoxKt.c(Alignment.Companion.a, false, composer)
        composer.v(-1323940314)
        val compositeKeyHash = composer.F()
        val localMap = composer.n()
        val factory = ComposeUiNode.Companion.b
        val content = LayoutKt.c(scrim)
        if (composer.i() !is Applier<*>) {
            ComposablesKt.a()
        }
        composer.B()
        // composer.e() picks between creating the node from factory and reusing the current one;
        // the same check below forces the key hash to be written for a new node.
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
        // Keyed on stateHolder.value, so each new state animates in a fresh StateContentLambda
        // body; the same holder and chapterPager go along to its tap handler.
        AnimatedContentKt.b(
            stateHolder.value,
            modifier.then(fillMaxSize),
            NavGraphLambda(24),
            null,
            "",
            null,
            ComposableLambdaKt.b(composer, -765830520, StateContentLambda(stateHolder, chapterPager)),
            composer,
            1597824,
            40,
        )
        androidx.compose.foundation.text2.input.a_2.D(composer)
    }
}
