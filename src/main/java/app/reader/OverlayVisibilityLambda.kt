/*
 * Fills the area shown by an animated-visibility transition with a 40% black scrim and, inside it,
 * places an AnimatedContent that switches on the current UiState. The layout node is emitted by
 * hand: open groups, remember a top-start box measure policy, create or reuse the node, set its
 * measure policy, composition locals and key hash, run the materialized modifier, then place the
 * AnimatedContent as the child. StateContentLambda draws each state and receives the same
 * stateHolder and chapterPager instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.reader

import app.compose.asComposable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.node.ComposeUiNode
import app.compose.runComposable
import app.compose.lambda.NavGraphLambda
import app.listener.DismissListener

class OverlayVisibilityLambda(
    val modifier: Modifier,
    val stateHolder: MutableState<UiState>,
    val chapterPager: DismissListener,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(AnimatedVisibility: AnimatedVisibilityScope, composer: Composer, changedFlags: Int) {
        // Reused both for the scrim and, through then, for the AnimatedContent modifier.
        val fillMaxSize = Modifier.fillMaxSize()
        // Translucent scrim behind the animated content
        val scrim = fillMaxSize.background(Color.Black.copy(alpha = 0.4f), RectangleShape)
        composer.startReplaceableGroup(733328855)
        // Children align to the top start, and minimum constraints are not passed down to them.
        val measurePolicy = composer.runComposable { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val content = materializerOfWithCompositionLocalInjection(scrim)
        // Stops with an error if the composer's applier is not an Applier.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // composer.inserting picks between creating the node from factory and reusing the current one;
        // the same check below forces the key hash to be written for a new node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Both updaters run on every composition; set writes only when the value differs from the
        // one the node already holds.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.animation.a_2.i(0, content as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater(composer), composer, 2058660585)
        // AnimatedContent animates whenever stateHolder.value changes; NavGraphLambda(24) fills
        // the transition spec slot, and composableLambda wraps the content under a fixed key so
        // recomposition can find it again.
        composer.runComposable { AnimatedContent(
            stateHolder.value,
            modifier.then(fillMaxSize),
            NavGraphLambda(24),
            label = "",
            content = composableLambda(composer, -765830520, true, StateContentLambda(stateHolder, chapterPager)).asComposable<@androidx.compose.runtime.Composable AnimatedContentScope.(UiState) -> Unit>(),
        ) }
        androidx.compose.foundation.text2.input.a_2.D(composer)
    }
}
