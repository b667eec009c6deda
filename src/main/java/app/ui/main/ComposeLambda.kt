/*
 * Stores the arguments of one composable call so that call can be run again as a
 * Function2<Composer, Int, Unit>, the shape Compose uses for restart lambdas. kind picks the
 * target: 0 to 12 name thirteen composables, and any other value calls ClickableImageSurface. Each
 * branch casts the four untyped slots back to the callee's parameter types and passes
 * recomposition flags derived from the stored changedFlags. Several constructors differ only in
 * parameter order or a fixed kind, so a slot's name does not give its argument position; the
 * matching invoke branch does. The file-level suppression lets this code call updateChangedFlags,
 * which the Compose runtime does not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.comics.ComicDetailViewModel2
import app.comics.DownloadQueueViewModel
import app.comics.PurchaseViewModel2
import app.comics.InAppViewModel as PurchaseViewModel3
import app.comics.UserViewModel
import app.compose.lambda.NavigationBarHost
import app.home2.SearchHistoryPanel
import app.reader.ReaderScaffold
import app.reader.ReaderSettingsPanels
import app.ui.comics.AnimatedTabContent
import app.ui.comics.HomeLambda
import com.google.common.reflect.v_2
import counter.CounterItemFactory
import bg.LazyItemContent
import unity.bridge.BridgeUtils

// Re-runs one of several composables with its captured arguments; kind selects which one.
class ComposeLambda : Function2<Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke: values 0 to 12 each name a composable, and anything else goes
     * to ClickableImageSurface.
     */
    val kind: Int
    /**
     * Which callee parameter a slot feeds depends on kind, not on the slot's name, because several
     * branches pass the slots out of name order.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val changedFlags: Int

    /**
     * Stores each argument in the slot of the same name; the caller supplies kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    /**
     * The parameters run first, third, second, fourth, and fourth must be a HomeLambda, the type
     * that kind 4 casts it to.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: HomeLambda<*, *>, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    /**
     * The incoming changed value is not used; every branch passes updateChangedFlags(changedFlags
     * or 1), and setting bit 0 asks Compose to recompose the callee instead of skipping it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> BottomNavBar(
                this.first as Modifier,
                this.second as () -> Unit,
                this.third as List<*>,
                this.fourth as Function1<*, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            1 -> AnimatedTabContent(
                this.first as Modifier,
                this.second as () -> Unit,
                this.third as () -> Unit,
                this.fourth as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            2 -> BridgeUtils.showMangaDownloads(
                this.first as String,
                this.second as String,
                this.third as UserViewModel,
                this.fourth as DownloadQueueViewModel,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            3 -> ScrollTopButton(
                this.first as Modifier,
                this.second as () -> Unit,
                this.third as LazyListState,
                this.fourth as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            4 -> InviteSheet(
                this.first as ModalBottomSheetState,
                this.second as () -> Unit,
                this.third as () -> Unit,
                this.fourth as HomeLambda<*, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // NavigationBar takes the list from third before the controller from second.
            5 -> NavigationBarHost
            .NavigationBar(
                this.first as Modifier,
                this.third as List<*>,
                this.second as NavHostController,
                this.fourth as Function2<*, *, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Passes second before first, so with the kind-6 constructor below, the callee gets
            // the four lambdas in the order they were given to that constructor.
            6 -> VideoRewardButton(
                this.second as () -> Unit,
                this.first as () -> Unit,
                this.third as () -> Unit,
                this.fourth as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            7 -> ReaderScaffold.ReaderScreen(
                this.first as ComicDetailViewModel2,
                this.second as () -> Unit,
                this.third as () -> Unit,
                this.fourth as LazyItemContent,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // The order first, third, fourth, second matches the constructor that takes second
            // last, so values given to it as (a, b, c, d) reach v_2.b as (a, b, c, d).
            8 -> v_2.b(
                this.first as String,
                this.third as ComicDetailViewModel2,
                this.fourth as UserViewModel,
                this.second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // The argument order is first, third, fourth, second: v_2.c's restart builds this with
            // the (first, third, fourth, second) constructor, so isVisible is in fourth.
            9 -> v_2.c(
                this.first as ComicDetailViewModel2,
                this.third as UserViewModel,
                this.fourth as () -> Boolean,
                this.second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Uses the same first, third, fourth, second order as kinds 8 and 9.
            10 -> ReaderSettingsPanels.ImageIconButton(
                this.first as Modifier,
                this.third as Painter,
                this.fourth as String,
                this.second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Slots pass in name order, and fourth is a LifecycleOwner, so this kind needs the
            // general constructor.
            11 -> CounterItemFactory
            .CounterItem(
                this.first as PurchaseViewModel2,
                this.second as PurchaseViewModel3,
                this.third as UserViewModel,
                this.fourth as LifecycleOwner,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Matches the kind-12 constructor's parameter order, so its arguments arrive in the
            // order they were given.
            12 -> SearchHistoryPanel
            .showSearchHistory(
                this.third as List<*>,
                this.fourth as Function1<*, Unit>,
                this.first as Function1<*, Unit>,
                this.second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> ClickableImageSurface(
                this.first as Modifier,
                this.third as String,
                this.fourth,
                this.second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }

    /**
     * The parameter order fits kinds 8, 9 and 10 and the fallback, which all pass first, third,
     * fourth, second; the fallback hands fourth to ClickableImageSurface without a cast.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, second: () -> Unit, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind to 12, and its parameter order equals showSearchHistory's argument order in
     * invoke.
     */
    constructor(third: List<*>, fourth: Function1<*, Unit>, first: Function1<*, Unit>, second: () -> Unit, changedFlags: Int) {
        this.kind = 12
        this.third = third
        this.fourth = fourth
        this.first = first
        this.second = second
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind to 6 for VideoRewardButton, so all four slots must be no-argument lambdas.
     */
    constructor(second: () -> Unit, first: () -> Unit, third: () -> Unit, fourth: () -> Unit, changedFlags: Int) {
        this.kind = 6
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }
}
