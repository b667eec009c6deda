package app.ui5

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandlerKt
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.a_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import com.britevo.comics.activity.AdActivity
import ads.UiCallbackDispatcher
import app.home.ZoneTabsLambda

/**
 * Builds the ad screen. It shows a full-size clickable background, the player view, a spinner
 * until playback starts, a countdown, and a back handler.
 */
class AdScreenContent(
    private val activity: AdActivity,
    private val rewardCallback: AdActivityAction,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.h() is true, the body is not run
        // again.
        if (changed and 3 == 2 && composer.h()) {
            composer.D()
            return
        }
        val modifier = BackgroundKt.b(Modifier, Color.b, RectangleShapeKt.a).then(SizeKt.c)

        // Tapping the screen runs the activity's action 1, remembered per activity
        composer.v(1537641070)
        val clickChanged = composer.y(activity)
        var onClick = composer.w()
        // A new action is built only when the activity changed or the slot still holds
        // Composer.Companion.a. Otherwise the stored instance is reused, so the clickable gets the
        // same lambda.
        if (clickChanged || onClick === Composer.Companion.a) {
            onClick = AdActivityAction(activity, 1)
            composer.p(onClick)
        }
        composer.I()
        // AdActivityAction is a () -> Any?. The cast holds because function types are erased at
        // runtime, and kind 1 returns Unit.
        val clickableModifier = ClickableKt.c(7, modifier, onClick as () -> Unit, false)

        // Box layout node
        composer.v(733328855)
        val measurePolicy = BoxKt.c(Alignment.Companion.a, false, composer)
        composer.v(-1323940314)
        val compositeKeyHash = composer.F()
        val localMap = composer.n()
        val constructor = ComposeUiNode.Companion.b
        val skippableContent = LayoutKt.c(clickableModifier)
        // Layout nodes need an Applier-backed composer, and ComposablesKt.a() runs when there is
        // none.
        if (composer.i() !is Applier<*>) {
            ComposablesKt.a()
        }
        composer.B()
        // The node is built from constructor only when composer.e() is true. Otherwise
        // composer.o() is called.
        if (composer.e()) {
            composer.C(constructor)
        } else {
            composer.o()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        // The key hash is written only on creation or when the stored value differs from the
        // current one.
        if (composer.e() || composer.w() != compositeKeyHash) {
            a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a_2.i(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
        val boxScope = BoxScopeInstance.a

        // Player view, its factory remembered per activity
        composer.v(-1393886077)
        val factoryChanged = composer.y(activity)
        var factory = composer.w()
        // The view factory is remembered with the same rule as the tap action, keyed on activity.
        if (factoryChanged || factory === Composer.Companion.a) {
            factory = UiCallbackDispatcher(activity, 14)
            composer.p(factory)
        }
        composer.I()
        AndroidView_androidKt.a(factory as (Context) -> View, SizeKt.c, null, composer, 48)

        composer.v(-1393851470)
        // The spinner shows until playing becomes true.
        if (!activity.playing.value) {
            ProgressIndicatorKt.a(boxScope.b(Modifier, Alignment.Companion.e), 0L, 0.0f, 0L, 0, composer, 0, 30)
        }
        composer.I()

        val countdownModifier = boxScope.b(
            PaddingKt.g(WindowInsetsPadding_androidKt.b(Modifier), 16f, 8f),
            Alignment.Companion.c,
        )
        // The collector never publishes below 1000, so after its first tick the countdown stays
        // visible while playing.
        AnimatedVisibilityKt.b(
            activity.playing.value && activity.playbackPosition.g() != 0L,
            countdownModifier,
            EnterExitTransitionKt.d(null, 0.0f, 3),
            EnterExitTransitionKt.e(null, 3),
            null,
            ComposableLambdaKt.b(composer, -398601624, ZoneTabsLambda(2, activity, rewardCallback)),
            composer, 200064, 16,
        )
        // Each close here pairs with an opening above, innermost first. Adding or removing one
        // unbalances the groups.
        composer.I()
        composer.q()
        composer.I()
        composer.I()

        // Back press grants the reward callback when earned
        composer.v(1537719660)
        // Rebuilt when either the activity or rewardCallback changes.
        val backChanged = composer.y(activity) or composer.J(rewardCallback)
        var onBack = composer.w()
        if (backChanged || onBack === Composer.Companion.a) {
            // Back press runs the reward callback only once loadStarted is true.
            onBack = RewardCallbackAction(activity, rewardCallback, 0)
            composer.p(onBack)
        }
        composer.I()
        BackHandlerKt.a(false, onBack as () -> Unit, composer, 0, 1)
    }
}
