/*
 * Emits the ad screen by hand through the Composer API. It builds a black, full-size, clickable
 * Box that holds the player AndroidView, a spinner shown while not playing and a fading countdown
 * overlay, followed by a BackHandler. The click action, view factory and back action each live in
 * a remembered slot and are rebuilt only when their inputs change. The start and end group calls
 * must stay balanced and in this order, since the composer matches groups by their key and
 * position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui5

import app.compose.asComposable
import app.compose.runComposable
import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.a_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.clickable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.Composable
import com.britevo.comics.activity.AdActivity
import ads.UiCallbackDispatcher
import app.home.ZoneTabsLambda
import androidx.compose.ui.graphics.RectangleShape

class AdScreenContent(
    private val activity: AdActivity,
    private val rewardCallback: AdActivityAction,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.skipping is true, the body is not run
        // again.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.background(Color.Black, RectangleShape).then(Modifier.fillMaxSize())

        // Tapping the screen runs the activity's action 1, remembered per activity
        composer.startReplaceableGroup(1537641070)
        val clickChanged = composer.changedInstance(activity)
        var onClick = composer.rememberedValue()
        // A new action is built only when the activity changed or the slot still holds
        // Composer.Empty. Otherwise the stored instance is reused, so the clickable gets the
        // same lambda.
        if (clickChanged || onClick === Composer.Empty) {
            onClick = AdActivityAction(activity, 1)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        // The click runs AdActivityAction kind 1, which launches the ad only while playing is
        // true. Taps at other times have no effect.
        val clickableModifier = modifier.clickable(onClick = onClick as () -> Unit)

        // Box layout node
        composer.startReplaceableGroup(733328855)
        // The Box places children at TopStart unless they set their own alignment, and
        // propagateMinConstraints is false, so children are not forced to the Box's minimum size.
        val measurePolicy = composer.runComposable { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
        composer.startReplaceableGroup(-1323940314)
        // The key hash, composition locals and measure policy captured here are written onto the
        // node below, whether it was newly created or reused.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val skippableContent = materializerOf(clickableModifier)
        // Layout nodes need an Applier-backed composer, and invalidApplier() runs when there is
        // none.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The node is built from constructor only when composer.inserting is true. Otherwise
        // composer.useNode() is called.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is re-applied only on insertion or when it differs from the remembered
        // value, so an unchanged hash causes no node update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        // This applies the modifier chain to the node, then opens the group for the Box's
        // children, which is closed by the endReplaceableGroup just before endNode.
        composer.runComposable { skippableContent(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
        val boxScope = BoxScopeInstance

        // Player view, its factory remembered per activity
        composer.startReplaceableGroup(-1393886077)
        val factoryChanged = composer.changedInstance(activity)
        var factory = composer.rememberedValue()
        if (factoryChanged || factory === Composer.Empty) {
            factory = UiCallbackDispatcher(activity, 14)
            composer.updateRememberedValue(factory)
        }
        composer.endReplaceableGroup()
        composer.runComposable { AndroidView(factory as (Context) -> View, Modifier.fillMaxSize()) }

        composer.startReplaceableGroup(-1393851470)
        // The spinner stays centred for as long as playing is false. The surrounding group keeps
        // later slots stable whether or not the spinner is emitted.
        if (!activity.playing.value) {
            composer.runComposable { CircularProgressIndicator(with(boxScope) { Modifier.align(Alignment.Center) }) }
        }
        composer.endReplaceableGroup()

        // The countdown sits at the top end, below the status bar inset, with 16 dp horizontal and
        // 8 dp vertical padding.
        val countdownModifier = with(boxScope) { Modifier.then(
            Modifier.statusBarsPadding().padding(16.dp, 8.dp)).align(
            Alignment.TopEnd,
        ) }
        // The countdown is visible only while playing and playbackPosition is nonzero.
        // AdLifecycleCollector writes at least 1000 on each tick, so after the first tick only
        // playing decides, and the overlay fades in and out.
        composer.runComposable { AnimatedVisibility(
            activity.playing.value && activity.playbackPosition.longValue != 0L,
            countdownModifier,
            fadeIn(),
            fadeOut(),
            
            content = composableLambda(composer, -398601624, true, ZoneTabsLambda(2, activity, rewardCallback)).asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(),
            
        ) }
        composer.endReplaceableGroup()
        // endNode closes the Box node. The two end calls that follow close the layout groups
        // opened before it, in reverse order.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Back press grants the reward callback when earned
        composer.startReplaceableGroup(1537719660)
        // The back action captures both inputs, so it is rebuilt when either the activity instance
        // or rewardCallback changes.
        val backChanged = composer.changedInstance(activity) or composer.changed(rewardCallback)
        var onBack = composer.rememberedValue()
        if (backChanged || onBack === Composer.Empty) {
            onBack = RewardCallbackAction(activity, rewardCallback, 0)
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceableGroup()
        // BackHandler consumes every back press. The press calls rewardCallback only once
        // loadStarted is true, and before that it has no effect.
        composer.runComposable { BackHandler(onBack = onBack as () -> Unit) }
    }
}
