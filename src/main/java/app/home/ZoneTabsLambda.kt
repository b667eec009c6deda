/*
 * Casts captured and state to the types each branch expects and renders zone tabs, a hot-words
 * section, an ad chip button, or a tinted surface around padded content. Callers must pair kind
 * with matching argument types, because a mismatch fails at composition with a cast error. The
 * scope argument is read only by the fallback branch, which treats it as PaddingValues.
 */
package app.home

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.AppInfoSupplier
import app.home2.HotWordsSection
import app.dialog.LoadingState as PageModel
import app.theme.AlphaColors.withAlpha as themeColor
import app.ui5.AdActivityAction
import app.ui5.LazyListContent as PaddedSurfaceContent
import app.ui5.RewardCallbackAction
import app.ui5.ChipComposables.chipButton
import com.mellato.comics.common.model.home.MZone
import com.britevo.comics.activity.AdActivity

// One class holds several composable bodies; kind selects which one runs.
class ZoneTabsLambda(
    val kind: Int,
    private val captured: Any,
    private val state: Any,
) : @Composable (Any) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as Any) }

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // The value is read during composition, so tab labels recompose when the zone list
                // changes. For example, a zone with a blank name and id "z1" gets the label "z1".
                val zones = (state as MutableState<List<MZone>>).value
                // Blank zone names fall back to the zone id.
                val zoneIds = zones.map { it.zoneName.takeIf(String::isNotBlank) ?: it.zoneId }
                HomeZoneTabs(captured as PagerState, null, zoneIds)
            }
            1 -> {
                val saved = (captured as () -> List<String>)()
                val onSelect = state as (String) -> Unit
                // The wrapper is rebuilt only when a different select function arrives.
                val callback = remember(onSelect) { ComicKeyFunction(7, onSelect) }
                HotWordsSection(saved, { AppInfoSupplier(20)() }, callback)
            }
            2 -> {
                val activity = captured as AdActivity
                val onBack = remember(activity) { AdActivityAction(activity, 2) }
                // The current loadStarted value is passed straight to the chip as its state
                // argument.
                val actionSub = activity.loadStarted.value
                val onUnlockSub = state as AdActivityAction
                val onUnlock = remember(activity, onUnlockSub) { RewardCallbackAction(activity, onUnlockSub, 1) }
                // The label lambda casts onBack()'s result to String on every call, so that action
                // must return a String.
                chipButton(androidx.compose.ui.Modifier, { onBack() as String }, actionSub, { onUnlock() })
            }
            else -> {
                // Only this branch uses the scope, and it must be PaddingValues.
                val padding = scope as PaddingValues
                // The content object is built anew on each recomposition and invoked directly with
                // the current composer.
                Surface(
                    color = themeColor(0.05f),
                    content = { PaddedSurfaceContent(padding, captured as PageModel, state as String).invoke(androidx.compose.runtime.currentComposer, 0) },
                )
            }
        }
    }
}
