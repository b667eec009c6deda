/*
 * Builds three Compose screens (library tabs, an item list and reward tasks) by driving the
 * Composer directly, alongside small static helpers for ASCII case handling, JSON, dynamic
 * proxies, Koin modules, JVM signatures and API calls. Each screen opens a restart group and reads
 * its change bits to decide whether it can skip. It then resolves defaults, which are view models
 * from the current Koin scope, the lifecycle owner from LocalLifecycleOwner, or default lambdas.
 * After that it fills remembered slots with states and callbacks before handing them to a content
 * composable. Slots are read in a fixed order inside matched start/end group calls, so adding,
 * removing or reordering a read shifts every later slot. Each screen ends by registering a block
 * that recomposes it with the resolved arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.library

import app.compose.asComposable
import actions.SwitchLambda as PairAction
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import app.api.ComicApi
import app.dialog.rememberDialogState
import bars.TopBarContent
import callbacks.DefaultCallback
import util.ActivityTracker as ClientInfo
import app.compose.runComposable
import org.koin.core.parameter.emptyParametersHolder
import com.toonink.funcomics.R
import app.ui.ActionLambda as DefaultAction
import common.SlotLambda
import app.compose.ComposerGroups as ComposerHelpers
import content.ContentLambda
import app.premium.DeferredAction as DerivedLambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import org.koin.compose.currentKoinScope
import app.init.CallbackDispatcher as LifecycleEffect
import handlers.ClickAction
import itemlist.ItemsEffect
import itemlist.ItemsProvider
import itemlist.ListContent
import itemlist.ListRecompose
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName as JvmNames
import lambdas.StableLambdas
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap as ClassMapping
import org.koin.core.module.Module as DependencyModule
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorNames
import org.json.JSONException
import org.json.JSONObject
import pager.LibraryTabs
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.prefs.AppPrefs
import app.actions.ViewModelRefAdapter as NoArgFunctionRef
import retrofit2.Call
import reward.UiStateLambda as StateValueLambda
import reward.TaskClickHandler as TaskClickLambda
import reward.TaskRewardCheck as TaskFunctionRef
import reward.TaskClaimAction as TaskJobRef
import screens.ScreenRecompose
import shapes.ShapeTarget
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt as SignatureComponents
import app.pelnefen.StateReader as StateAction
import app.pelnefen.StateUpdateHandler as StateUpdater
import app.comics.home.HomeScreenContent as TabContent
import tasks.TaskScreen
import types.ElementGroup
import app.ui.SurfaceComposables
import app.ui.ActionRunner as MapLambda
import app.ui.ActionLambda as NoArgLambda
import ui.RecomposeLambda
import app.comics.DownloadQueueViewModel as DownloadViewModel
import app.comics.LibraryViewModel
import app.comics.StringStateAccessor as RewardLambda
import app.comics.RewardAdViewModel as RewardViewModel
import app.comics.UserViewModel
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState

/**
 * Abstract holder whose companion carries every static entry point; applyTo is the only instance
 * member.
 */
abstract class LibraryScreens {

    /**
     * Subclasses decide how the two values are applied to target; no code in this class calls it.
     */
    abstract fun applyTo(target: ShapeTarget, first: Float, second: Float)

    companion object {

        // Composes a pager of three library tabs that share one edit toggle and one selection
        // list, with a top bar whose state comes from rememberDialogState. View models are
        // resolved from Koin on the default path, tab contents are built once into an ordered map,
        // and titles and page bodies are taken from that map by index. The toggle and selection
        // states are shared by the tabs, the click handler and the on/off/reset actions passed to
        // LibraryTabs.LibraryTabsContent.
        @JvmStatic
        fun LibraryTabsScreen(
            libraryVM: LibraryViewModel?,
            downloadVM: DownloadViewModel?,
            composer: Composer,
            changed: Int
        ) {
            // Opens the restart group that endRestartGroup closes at the end; every replaceable
            // group started below must be ended before then or the slot table goes out of step.
            val impl = composer.startRestartGroup(588940501)
            // Fills each argument's change slot when the caller left it zero. With changed = 0,
            // dirty becomes 2, and the test below turns it into 0x12 = 18, which matches 18, so
            // the body is skipped whenever the composer is skipping; the view-model arguments are
            // never compared.
            val dirty = if ((changed and 6) == 0) changed or 2 else changed
            val library: LibraryViewModel?
            val downloads: DownloadViewModel?
            // Skips recomposition when no argument changed.
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && impl.skipping) {
                // In the skip branch the arguments are kept as passed, so the recompose block at
                // the end captures them unchanged.
                impl.skipToGroupEnd()
                library = libraryVM
                downloads = downloadVM
            } else {
                // When the lowest bit of changed is set and defaults are still valid, the passed
                // values are kept. Otherwise both view models are looked up in Koin, and that
                // replaces whatever was passed in.
                impl.startDefaults()
                val empty = Composer.Empty
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    library = libraryVM
                    downloads = downloadVM
                } else {
                    impl.startReplaceableGroup(414512006)
                    // Reads the Koin scope active at this point of the composition; a different
                    // scope instance counts as a changed key below and forces a fresh lookup.
                    val libraryScope = impl.runComposable { currentKoinScope() }
                    val libraryParameters = impl.runComposable { rememberUpdatedState(null) }
                    impl.startReplaceableGroup(855641119)
                    // The view model is fetched once and then reused from the remembered slot
                    // until the scope changes, so recompositions do not resolve it again.
                    val libraryKeyChanged = impl.changed(null) or impl.changed(libraryScope)
                    var libraryValue = impl.rememberedValue()
                    if (libraryKeyChanged || libraryValue === empty) {
                        val kClass = LibraryViewModel::class
                        // With no parameter provider, the emptyParametersHolder() fallback is passed to resolve.
                        val provider = libraryParameters.value as Function0<*>?
                        val parameters = provider?.invoke() as InjectionParameters? ?: emptyParametersHolder()
                        // Resolves the class with no qualifier; the result is stored before the
                        // groups close so the next composition finds it in the same slot.
                        libraryValue = libraryScope.getWithParameters(kClass, null, parameters)
                        impl.updateRememberedValue(libraryValue)
                    }
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                    library = libraryValue as LibraryViewModel?
                    impl.startReplaceableGroup(414512006)
                    // Repeats the lookup for the download view model in its own pair of groups,
                    // keeping its remembered slot separate from the library one.
                    val downloadScope = impl.runComposable { currentKoinScope() }
                    val downloadParameters = impl.runComposable { rememberUpdatedState(null) }
                    impl.startReplaceableGroup(855641119)
                    val downloadKeyChanged = impl.changed(null) or impl.changed(downloadScope)
                    var downloadValue = impl.rememberedValue()
                    if (downloadKeyChanged || downloadValue === empty) {
                        val kClass = DownloadViewModel::class
                        val provider = downloadParameters.value as Function0<*>?
                        val parameters = provider?.invoke() as InjectionParameters? ?: emptyParametersHolder()
                        downloadValue = downloadScope.getWithParameters(kClass, null, parameters)
                        impl.updateRememberedValue(downloadValue)
                    }
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                    downloads = downloadValue as DownloadViewModel?
                }
                // Default resolution ends here; everything below runs on every non-skipped
                // composition, with the view models resolved above.
                impl.endDefaults()
                impl.startReplaceableGroup(-1242146381)
                // Edit-mode toggle, starting false; every tab, the click handler and the toggle
                // actions share this one state.
                var toggleValue = impl.rememberedValue()
                if (toggleValue === empty) {
                    toggleValue = mutableStateOf(false)
                    impl.updateRememberedValue(toggleValue)
                }
                val toggleState = toggleValue as MutableState<*>
                // nextGroupValue's result is checked against Composer.Empty in the same way as
                // rememberedValue, so each slot filled this way is written only on the first
                // composition.
                var selectionValue = ComposerHelpers.nextGroupValue(impl, false, -1242144502)
                if (selectionValue === empty) {
                    // Shared selection list, starting empty.
                    selectionValue = mutableStateOf(emptyList<Any>())
                    impl.updateRememberedValue(selectionValue)
                }
                val selectionState = selectionValue as MutableState<*>
                var updaterValue = ComposerHelpers.nextGroupValue(impl, false, -1242141689)
                if (updaterValue === empty) {
                    // Wraps selectionState in the updater that every tab receives as its
                    // selection-change callback.
                    updaterValue = StateUpdater(4, selectionState as MutableState<Any?>)
                    impl.updateRememberedValue(updaterValue)
                }
                val onSelectionChange = updaterValue as Function1<*, *>
                var tabsValue = ComposerHelpers.nextGroupValue(impl, false, -1242125521)
                // The tab map is built only when its slot is empty, so later changes to library or
                // downloads do not rebuild the tabs; they keep the instances seen on the first
                // composition.
                if (tabsValue === empty) {
                    val favoritesTitle = R.string.favorites
                    // Favorites and history use the same TabContent builder with the same states
                    // and differ only in their last argument, 0 and 1.
                    val favoritesContent = TabContent(library, toggleState, selectionState, onSelectionChange, 0)
                    val favoritesLambda = composableLambdaInstance(-1218211346, true, favoritesContent)
                    val favorites = Pair(favoritesTitle, favoritesLambda)
                    val historyTitle = R.string.history
                    val historyContent = TabContent(library, toggleState, selectionState, onSelectionChange, 1)
                    val historyLambda = composableLambdaInstance(994204591, true, historyContent)
                    val history = Pair(historyTitle, historyLambda)
                    val downloadTitle = R.string.download_title
                    // The download tab is built by ContentLambda and is the only tab that receives
                    // the download view model.
                    val downloadContent = ContentLambda(library, downloads, toggleState, selectionState, onSelectionChange)
                    val downloadLambda = composableLambdaInstance(-1088346768, true, downloadContent)
                    // mapOf keeps insertion order, so the keys and values later become titles and
                    // pages at matching indexes: 0 favorites, 1 history, 2 downloads.
                    tabsValue = mapOf(favorites, history, Pair(downloadTitle, downloadLambda))
                    impl.updateRememberedValue(tabsValue)
                }
                val tabs = tabsValue as Map<*, *>
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(-1241970530)
                // The page-count provider is rebuilt only when the tabs instance changes; because
                // tabs is remembered, that does not happen after the first composition.
                val tabsChanged = impl.changedInstance(tabs)
                var pageCountValue = impl.rememberedValue()
                if (tabsChanged || pageCountValue === empty) {
                    pageCountValue = MapLambda(tabs, 12)
                    impl.updateRememberedValue(pageCountValue)
                }
                val pageCount = pageCountValue as Function0<*>
                impl.endReplaceableGroup()
                // The pager starts on page 0 and asks pageCount for its size each time it needs
                // it.
                val pagerState = impl.runComposable { rememberPagerState(0, pageCount = pageCount as () -> Int) }
                impl.startReplaceableGroup(-1241969552)
                var titlesValue = impl.rememberedValue()
                if (titlesValue === empty) {
                    // Titles are the string resource ids in map order, remembered once.
                    titlesValue = tabs.keys.toList()
                    impl.updateRememberedValue(titlesValue)
                }
                val titles = titlesValue as List<*>
                var clickValue = ComposerHelpers.nextGroupValue(impl, false, -1241967341)
                if (clickValue === empty) {
                    // The click handler captures selection, titles, pager, library and toggle on
                    // the first composition and is never rebuilt afterwards.
                    clickValue = ClickAction(selectionState, titles, pagerState, library, toggleState, 2)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<*>
                impl.endReplaceableGroup()
                // Remembers a dialog state whose content is the top bar built around onClick; its
                // instance decides below whether barAction is rebuilt.
                val barState = impl.runComposable { rememberDialogState(
                    content = composableLambda(impl, 1561740674, true, TopBarContent(onClick, 1)).asComposable<@androidx.compose.runtime.Composable app.dialog.LoadingState.(Any?) -> Unit>()
                ) }
                impl.startReplaceableGroup(-1241934574)
                var pagesValue = impl.rememberedValue()
                if (pagesValue === empty) {
                    // Page bodies are the composable tab lambdas, index-aligned with titles.
                    pagesValue = tabs.values.toList()
                    impl.updateRememberedValue(pagesValue)
                }
                val pages = pagesValue as List<*>
                var toggleOnValue = ComposerHelpers.nextGroupValue(impl, false, -1241931738)
                if (toggleOnValue === empty) {
                    // Two StateAction instances over toggleState and one over selectionState; they
                    // differ only in their first argument and are each created once.
                    toggleOnValue = StateAction(13, toggleState)
                    impl.updateRememberedValue(toggleOnValue)
                }
                val toggleOn = toggleOnValue as Function0<*>
                var toggleOffValue = ComposerHelpers.nextGroupValue(impl, false, -1241930181)
                if (toggleOffValue === empty) {
                    toggleOffValue = StateAction(14, toggleState)
                    impl.updateRememberedValue(toggleOffValue)
                }
                val toggleOff = toggleOffValue as Function0<*>
                var selectionActionValue = ComposerHelpers.nextGroupValue(impl, false, -1241928020)
                if (selectionActionValue === empty) {
                    selectionActionValue = StateAction(15, selectionState)
                    impl.updateRememberedValue(selectionActionValue)
                }
                val selectionAction = selectionActionValue as Function0<*>
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(-1241926399)
                // barAction captures barState, so it is rebuilt whenever rememberDialogState hands
                // back a different instance.
                val barChanged = impl.changedInstance(barState)
                var barActionValue = impl.rememberedValue()
                if (barChanged || barActionValue === empty) {
                    barActionValue = PairAction(11, selectionState, barState)
                    impl.updateRememberedValue(barActionValue)
                }
                val barAction = barActionValue as Function0<*>
                var resetValue = ComposerHelpers.nextGroupValue(impl, false, -1241922161)
                if (resetValue === empty) {
                    // reset captures both the toggle and the selection state.
                    resetValue = PairAction(12, toggleState, selectionState)
                    impl.updateRememberedValue(resetValue)
                }
                val reset = resetValue as Function0<*>
                impl.endReplaceableGroup()
                // All callbacks and lists are passed positionally, so their order here must match
                // the parameter order of LibraryTabsContent.
                LibraryTabs.LibraryTabsContent(
                    toggleOn,
                    titles,
                    pages,
                    pagerState,
                    toggleOff,
                    selectionAction,
                    barAction,
                    reset,
                    impl,
                    12804102
                )
            }
            // endRestartGroup returns null when the group cannot restart. Otherwise the block
            // registered here reruns this screen with the original changed bits and the view
            // models resolved above.
            val recomposeScope = impl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(ScreenRecompose(changed, library, downloads, 3))
            }
        }

        // Composes a themed surface with a top bar, a content area and an item list that share one
        // nullable selection state. Each of the eight lambda arguments has a bit in defaults; when
        // that bit is set, a default lambda or ItemsProvider.instance replaces the argument. Two
        // derived states read from the items source, and a launched effect restarts each time the
        // derived items list changes.
        @JvmStatic
        fun ItemListScreen(
            contentAction: Function0<*>?,
            contentSecondaryAction: Function0<*>?,
            itemsSource: Function0<*>?,
            onItem: Function1<*, *>?,
            contentExtraAction: Function0<*>?,
            listAction: Function0<*>?,
            listSecondaryAction: Function0<*>?,
            topBarAction: Function0<*>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer.startRestartGroup(731784423)
            // Bit value 1 of defaults marks contentAction as omitted, 2 contentSecondaryAction,
            // and so on up to 0x80 for topBarAction.
            val defaultContent = defaults and 1
            var dirty: Int
            // Each argument owns a three-bit slot in changed (0xe, 0x70, 0x380 and so on). A
            // defaulted argument gets its slot filled (6 for the first). An undecided slot is
            // filled from changedInstance, with 4 meaning changed and 2 meaning same. A slot the
            // caller already filled is kept.
            if (defaultContent != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (impl.changedInstance(contentAction)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val defaultSecondary = defaults and 2
            if (defaultSecondary != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(contentSecondaryAction)) 32 else 16)
            }
            val defaultSource = defaults and 4
            var source: Function0<*>?
            if (defaultSource != 0) {
                dirty = dirty or 0x180
                source = itemsSource
            } else if ((changed and 0x380) == 0) {
                source = itemsSource
                dirty = dirty or (if (impl.changedInstance(itemsSource)) 256 else 128)
            } else {
                source = itemsSource
            }
            val defaultHandler = defaults and 8
            var handler: Function1<*, *>?
            if (defaultHandler != 0) {
                dirty = dirty or 0xc00
                handler = onItem
            } else if ((changed and 0x1c00) == 0) {
                handler = onItem
                dirty = dirty or (if (impl.changedInstance(onItem)) 2048 else 1024)
            } else {
                handler = onItem
            }
            val defaultExtra = defaults and 0x10
            var extra: Function0<*>?
            if (defaultExtra != 0) {
                dirty = dirty or 0x6000
                extra = contentExtraAction
            } else if ((0xe000 and changed) == 0) {
                extra = contentExtraAction
                dirty = dirty or (if (impl.changedInstance(contentExtraAction)) 16384 else 8192)
            } else {
                extra = contentExtraAction
            }
            val defaultListAction = defaults and 0x20
            var listPrimary: Function0<*>?
            if (defaultListAction != 0) {
                dirty = dirty or 0x30000
                listPrimary = listAction
            } else if ((0x70000 and changed) == 0) {
                listPrimary = listAction
                dirty = dirty or (if (impl.changedInstance(listAction)) 131072 else 65536)
            } else {
                listPrimary = listAction
            }
            val defaultListSecondary = defaults and 0x40
            if (defaultListSecondary != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (impl.changedInstance(listSecondaryAction)) 1048576 else 524288)
            }
            val defaultTopBar = defaults and 0x80
            if (defaultTopBar != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (impl.changedInstance(topBarAction)) 8388608 else 4194304)
            }
            val first: Function0<*>?
            val second: Function0<*>?
            val topBar: Function0<*>?
            val listSecondary: Function0<*>?
            if ((dirty and 0x16db6db) == 4793490 && impl.skipping) {
                impl.skipToGroupEnd()
                first = contentAction
                second = contentSecondaryAction
                topBar = topBarAction
                listSecondary = listSecondaryAction
            } else {
                // Defaults are substituted only when the body runs; in the skip branch the passed
                // values are kept even when null.
                if (defaultContent != 0) {
                    first = NoArgLambda(24)
                } else {
                    first = contentAction
                }
                if (defaultSecondary != 0) {
                    second = NoArgLambda(2)
                } else {
                    second = contentSecondaryAction
                }
                if (defaultSource != 0) {
                    source = ItemsProvider.instance
                }
                if (defaultHandler != 0) {
                    handler = DefaultCallback(3)
                }
                if (defaultExtra != 0) {
                    extra = DefaultAction(25)
                }
                if (defaultListAction != 0) {
                    listPrimary = DefaultAction(26)
                }
                if (defaultListSecondary != 0) {
                    listSecondary = DefaultAction(27)
                } else {
                    listSecondary = listSecondaryAction
                }
                if (defaultTopBar != 0) {
                    topBar = DefaultAction(28)
                } else {
                    topBar = topBarAction
                }
                impl.startReplaceableGroup(-853524084)
                var selectionValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (selectionValue === empty) {
                    // Selection starts null; the content slot, the list slot and the items effect
                    // all read or write this single state.
                    selectionValue = mutableStateOf(null)
                    impl.updateRememberedValue(selectionValue)
                }
                val selection = selectionValue as MutableState<*>
                var itemsValue = ComposerHelpers.nextGroupValue(impl, false, -853521902)
                if (itemsValue === empty) {
                    // source!! throws when no items source was passed and its default bit is
                    // clear. Both derived states are built once from the source seen on the first
                    // composition, so a later source argument is ignored.
                    itemsValue = derivedStateOf(DerivedLambda(source!!, 18))
                    impl.updateRememberedValue(itemsValue)
                }
                val itemsState = itemsValue as State<*>
                var secondaryValue = ComposerHelpers.nextGroupValue(impl, false, -853515247)
                if (secondaryValue === empty) {
                    // The secondary derived state reads the same source, with 19 instead of 18 as
                    // the DerivedLambda argument.
                    secondaryValue = derivedStateOf(DerivedLambda(source!!, 19))
                    impl.updateRememberedValue(secondaryValue)
                }
                val secondaryState = secondaryValue as State<*>
                impl.endReplaceableGroup()
                // Reading the derived value during composition subscribes this scope, so a new
                // items list recomposes the screen and restarts the effect keyed on it.
                val items = itemsState.value as List<*>?
                impl.startReplaceableGroup(-853510509)
                var effectValue = impl.rememberedValue()
                if (effectValue === empty) {
                    // The effect lambda is remembered once; it holds itemsState rather than a
                    // list, so it reads the current items through the state.
                    effectValue = ItemsEffect(selection, itemsState, null)
                    impl.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<*, *, *>
                impl.endReplaceableGroup()
                // LaunchedEffect cancels the running coroutine and launches effect again each time
                // items is not equal to the previous key.
                impl.runComposable { LaunchedEffect(items, effect as suspend CoroutineScope.() -> Unit) }
                // Three slot lambdas are passed. The top bar comes from topBar. The content is
                // built from the first, second and extra actions with handler and selection. The
                // list uses both derived states, the two list actions and handler.
                SurfaceComposables.ThemedSurface(
                    0L,
                    false,
                    null,
                    composableLambda(impl, -268803664, true, SlotLambda(topBar, 2)),
                    composableLambda(impl, 1754695887, true, ContentLambda(first, second, extra, handler, selection)),
                    composableLambda(
                        impl,
                        -598116213, true,
                        ListContent(selection, secondaryState, itemsState, listPrimary, listSecondary, handler)
                    ),
                    impl,
                    224256,
                    7
                )
            }
            // The recompose block gets the resolved lambdas together with the unchanged changed
            // and defaults bits, so a defaulted argument is replaced again on the next run.
            val recomposeScope = impl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(ListRecompose(
                    first,
                    second,
                    source,
                    handler,
                    extra,
                    listPrimary,
                    listSecondary,
                    topBar,
                    changed,
                    defaults
                ))
            }
        }

        // Composes the reward task screen from a reward view model, a user view model and a
        // lifecycle owner, all resolved on the default path. It collects the user state flow and
        // installs a lifecycle effect once per entry into composition. It wraps reward view-model
        // methods as bound references that are rebuilt only when the rewards instance changes,
        // then passes the stabilised values and callbacks to TaskScreen.content.
        @JvmStatic
        fun RewardTasksScreen(
            rewardViewModel: RewardViewModel?,
            userViewModel: UserViewModel?,
            lifecycleOwner: LifecycleOwner?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer.startRestartGroup(-1913128664)
            // With changed = 0, dirty becomes 2, then 2 or 0x10, then 0x92 = 146 in the test
            // below; masked with 0x93 this stays 146, so the body is skipped whenever the composer
            // is skipping.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val rewards: RewardViewModel?
            val users: UserViewModel?
            val owner: LifecycleOwner?
            // Skips recomposition when no argument changed.
            if (((if ((changed and 0x180) == 0) dirty or 0x80 else dirty) and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
                rewards = rewardViewModel
                users = userViewModel
                owner = lifecycleOwner
            } else {
                impl.startDefaults()
                val empty = Composer.Empty
                // When the lowest bit of changed is set and defaults are valid, the three
                // arguments are kept as passed. Otherwise both view models come from Koin,
                // replacing the arguments.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    rewards = rewardViewModel
                    users = userViewModel
                    owner = lifecycleOwner
                } else {
                    // Each view model is resolved once per Koin scope and then reused from its
                    // remembered slot.
                    impl.startReplaceableGroup(414512006)
                    val rewardScope = impl.runComposable { currentKoinScope() }
                    val rewardParameters = impl.runComposable { rememberUpdatedState(null) }
                    impl.startReplaceableGroup(855641119)
                    val rewardKeyChanged = impl.changed(null) or impl.changed(rewardScope)
                    var rewardValue = impl.rememberedValue()
                    if (rewardKeyChanged || rewardValue === empty) {
                        val kClass = RewardViewModel::class
                        val provider = rewardParameters.value as Function0<*>?
                        val parameters = provider?.invoke() as InjectionParameters? ?: emptyParametersHolder()
                        rewardValue = rewardScope.getWithParameters(kClass, null, parameters)
                        impl.updateRememberedValue(rewardValue)
                    }
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                    rewards = rewardValue as RewardViewModel?
                    impl.startReplaceableGroup(414512006)
                    val userScope = impl.runComposable { currentKoinScope() }
                    val userParameters = impl.runComposable { rememberUpdatedState(null) }
                    impl.startReplaceableGroup(855641119)
                    val userKeyChanged = impl.changed(null) or impl.changed(userScope)
                    var userValue = impl.rememberedValue()
                    if (userKeyChanged || userValue === empty) {
                        val kClass = UserViewModel::class
                        val provider = userParameters.value as Function0<*>?
                        val parameters = provider?.invoke() as InjectionParameters? ?: emptyParametersHolder()
                        userValue = userScope.getWithParameters(kClass, null, parameters)
                        impl.updateRememberedValue(userValue)
                    }
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                    users = userValue as UserViewModel?
                    owner = impl.consume(LocalLifecycleOwner) as LifecycleOwner?
                }
                impl.endDefaults()
                // owner!! and, below, users!! throw when the resolved or passed value is null.
                val lifecycle = owner!!.lifecycle
                // collectAsState subscribes to the user state flow, so each new emitted value
                // recomposes this screen.
                val userState = impl.runComposable { users!!.getStateFlow().collectAsState() }
                impl.startReplaceableGroup(1225664485)
                // The lifecycle effect lambda is rebuilt when either the rewards instance or the
                // lifecycle instance changes.
                val lifecycleChanged = impl.changedInstance(rewards) or impl.changedInstance(lifecycle)
                var lifecycleValue = impl.rememberedValue()
                if (lifecycleChanged || lifecycleValue === empty) {
                    lifecycleValue = LifecycleEffect(13, rewards, lifecycle)
                    impl.updateRememberedValue(lifecycleValue)
                }
                val lifecycleEffect = lifecycleValue as Function1<*, *>
                impl.endReplaceableGroup()
                // DisposableEffect is keyed on Unit, so the effect runs once when the screen
                // enters composition and is disposed when it leaves. A lambda rebuilt later for
                // new rewards or a new lifecycle does not run until the screen enters composition
                // again.
                impl.runComposable { DisposableEffect(Unit, lifecycleEffect as DisposableEffectScope.() -> DisposableEffectResult) }
                impl.startReplaceableGroup(1225670028)
                // changed compares by equality, so the reader lambda is rebuilt only when the
                // collected state object differs.
                val userStateChanged = impl.changed(userState)
                var userValueSource = impl.rememberedValue()
                if (userStateChanged || userValueSource === empty) {
                    userValueSource = StateValueLambda(0, userState as MutableState<Any?>)
                    impl.updateRememberedValue(userValueSource)
                }
                val userValueLambda = userValueSource as Function0<*>
                impl.endReplaceableGroup()
                // rememberAction turns each source into the value handed to TaskScreen. The four
                // RewardLambda sources below follow the same pattern and differ only in their
                // selector argument, 2 to 5.
                val userValue = StableLambdas.rememberAction(userValueLambda, impl)
                impl.startReplaceableGroup(1225671968)
                val firstChanged = impl.changedInstance(rewards)
                var firstValue = impl.rememberedValue()
                if (firstChanged || firstValue === empty) {
                    firstValue = RewardLambda(rewards, 2)
                    impl.updateRememberedValue(firstValue)
                }
                val firstSource = firstValue as Function0<*>
                impl.endReplaceableGroup()
                val firstAction = StableLambdas.rememberAction(firstSource, impl)
                impl.startReplaceableGroup(1225673668)
                val secondChanged = impl.changedInstance(rewards)
                var secondValue = impl.rememberedValue()
                if (secondChanged || secondValue === empty) {
                    secondValue = RewardLambda(rewards, 3)
                    impl.updateRememberedValue(secondValue)
                }
                val secondSource = secondValue as Function0<*>
                impl.endReplaceableGroup()
                val secondAction = StableLambdas.rememberAction(secondSource, impl)
                impl.startReplaceableGroup(1225675390)
                val thirdChanged = impl.changedInstance(rewards)
                var thirdValue = impl.rememberedValue()
                if (thirdChanged || thirdValue === empty) {
                    thirdValue = RewardLambda(rewards, 4)
                    impl.updateRememberedValue(thirdValue)
                }
                val thirdSource = thirdValue as Function0<*>
                impl.endReplaceableGroup()
                val thirdAction = StableLambdas.rememberAction(thirdSource, impl)
                impl.startReplaceableGroup(1225676959)
                val fourthChanged = impl.changedInstance(rewards)
                var fourthValue = impl.rememberedValue()
                if (fourthChanged || fourthValue === empty) {
                    fourthValue = RewardLambda(rewards, 5)
                    impl.updateRememberedValue(fourthValue)
                }
                val fourthSource = fourthValue as Function0<*>
                impl.endReplaceableGroup()
                val fourthAction = StableLambdas.rememberAction(fourthSource, impl)
                impl.startReplaceableGroup(1225678425)
                val clockInChanged = impl.changedInstance(rewards)
                var clockInValue = impl.rememberedValue()
                if (clockInChanged || clockInValue === empty) {
                    // Bound reference to rewards.clockIn. Its descriptor shows the target takes a
                    // Boolean and a Function0 and returns a Job.
                    val reference = NoArgFunctionRef(
                        0, rewards, RewardViewModel::class.java, "clockIn",
                        "clockIn(ZLkotlin/jvm/functions/Function0;)Lkotlinx/coroutines/Job;", 8, 1
                    )
                    impl.updateRememberedValue(reference)
                    clockInValue = reference
                }
                val clockInSource = clockInValue as Function0<*>
                impl.endReplaceableGroup()
                val clockIn = StableLambdas.rememberFunction(clockInSource, impl)
                impl.startReplaceableGroup(1225679744)
                val statusChanged = impl.changedInstance(rewards)
                var statusValue = impl.rememberedValue()
                if (statusChanged || statusValue === empty) {
                    // The descriptor shows taskStatusText takes two Strings and returns a String;
                    // isTaskFinished below takes the same and returns a Boolean.
                    val reference = TaskFunctionRef(
                        2, rewards, RewardViewModel::class.java, "taskStatusText",
                        "taskStatusText(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0, 0
                    )
                    impl.updateRememberedValue(reference)
                    statusValue = reference
                }
                impl.endReplaceableGroup()
                val taskStatusText = StableLambdas.rememberFunction2(statusValue as Function2<*, *, *>, impl)
                impl.startReplaceableGroup(1225681440)
                val finishedChanged = impl.changedInstance(rewards)
                var finishedValue = impl.rememberedValue()
                if (finishedChanged || finishedValue === empty) {
                    val reference = TaskFunctionRef(
                        2, rewards, RewardViewModel::class.java, "isTaskFinished",
                        "isTaskFinished(Ljava/lang/String;Ljava/lang/String;)Z", 0, 1
                    )
                    impl.updateRememberedValue(reference)
                    finishedValue = reference
                }
                impl.endReplaceableGroup()
                val isTaskFinished = StableLambdas.rememberFunction2(finishedValue as Function2<*, *, *>, impl)
                impl.startReplaceableGroup(1225683037)
                val claimChanged = impl.changedInstance(rewards)
                var claimValue = impl.rememberedValue()
                if (claimChanged || claimValue === empty) {
                    // Both claimReward and goDoTask take two Strings and return a Job, according
                    // to their descriptors.
                    val reference = TaskJobRef(
                        2, rewards, RewardViewModel::class.java, "claimReward",
                        "claimReward(Ljava/lang/String;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, 0
                    )
                    impl.updateRememberedValue(reference)
                    claimValue = reference
                }
                val claimSource = claimValue as Function2<*, *, *>
                impl.endReplaceableGroup()
                // Each of the two rememberFunction2 calls for job references sits in its own group
                // under the same key.
                impl.startReplaceableGroup(-1936888894)
                val claimReward = StableLambdas.rememberFunction2(claimSource, impl)
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(1225684506)
                val goDoTaskChanged = impl.changedInstance(rewards)
                var goDoTaskValue = impl.rememberedValue()
                if (goDoTaskChanged || goDoTaskValue === empty) {
                    val reference = TaskJobRef(
                        2, rewards, RewardViewModel::class.java, "goDoTask",
                        "goDoTask(Ljava/lang/String;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, 1
                    )
                    impl.updateRememberedValue(reference)
                    goDoTaskValue = reference
                }
                val goDoTaskSource = goDoTaskValue as Function2<*, *, *>
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(-1936888894)
                val goDoTask = StableLambdas.rememberFunction2(goDoTaskSource, impl)
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(1225695559)
                // onClaim and onGoDoTask are rebuilt when the remembered function differs by
                // equality from the one seen last time.
                val claimRewardChanged = impl.changed(claimReward)
                var onClaimValue = impl.rememberedValue()
                if (claimRewardChanged || onClaimValue === empty) {
                    onClaimValue = TaskClickLambda(claimReward, 0)
                    impl.updateRememberedValue(onClaimValue)
                }
                val onClaim = onClaimValue as Function2<*, *, *>
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(1225705413)
                val goDoTaskLambdaChanged = impl.changed(goDoTask)
                var onGoDoTaskValue = impl.rememberedValue()
                if (goDoTaskLambdaChanged || onGoDoTaskValue === empty) {
                    onGoDoTaskValue = TaskClickLambda(goDoTask, 1)
                    impl.updateRememberedValue(onGoDoTaskValue)
                }
                val onGoDoTask = onGoDoTaskValue as Function2<*, *, *>
                impl.endReplaceableGroup()
                // Arguments are positional and must match TaskScreen.content's parameter order; 0
                // is passed as its change bits.
                TaskScreen.content(
                    userValue,
                    firstAction,
                    secondAction,
                    clockIn,
                    thirdAction,
                    fourthAction,
                    taskStatusText,
                    isTaskFinished,
                    onClaim,
                    onGoDoTask,
                    impl,
                    0
                )
            }
            // Registers the recompose block with the resolved view models and owner, so a restart
            // does not look them up from Koin again.
            val recomposeScope = impl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(RecomposeLambda(changed, 13, rewards, users, owner))
            }
        }

        // Upper-cases the first character only when it lies from 'a' through 'z' ('{' follows
        // 'z'), leaving the rest untouched. For example "comic" becomes "Comic", while "élan" and
        // "1a" come back unchanged. Empty input is returned as is, and a new string is built only
        // when the first character changes.
        @JvmStatic
        fun capitalizeAsciiOnly(value: String): String {
            if (value.length == 0) {
                return value
            }
            var result = value
            val first = result[0]
            if ('a' <= first && first < '{') {
                val upper = Character.toUpperCase(first)
                val rest = result.substring(1)
                result = upper.toString() + rest
            }
            return result
        }

        // Returns null when no handler is given. Otherwise it builds a dynamic proxy implementing
        // type with this class's loader. Proxy.newProxyInstance rejects a type that is not an
        // interface visible to that loader.
        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(LibraryScreens::class.java.classLoader, arrayOf(type), handler))
        }

        // Compares two strings ignoring case for ASCII letters only: same instance gives true and
        // different lengths give false. Then each unequal pair of characters must be the same
        // letter in different case.
        @JvmStatic
        fun equalsIgnoreCaseAscii(first: String, second: String): Boolean {
            val length = first.length
            if (first === second) {
                return true
            }
            if (length != second.length) {
                return false
            }
            for (index in 0 until length) {
                val left = first[index]
                val right = second[index]
                if (left != right) {
                    // Folds ASCII letters to 0..25; anything else compares as unequal.
                    val folded = ((left.code or 0x20) - 97).toChar()
                    if (folded >= '\u001a' || folded != ((right.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        // Counts the elements of the group by taking the size of elements().
        @JvmStatic
        fun elementCount(group: ElementGroup): Int {
            return group.elements().size
        }

        // Uses the stored A/B item as the mode, falling back to "A" when it is null, and passes it
        // with argument and the client id to getChapters.
        @JvmStatic
        fun call(api: ComicApi, argument: String): Call<*> {
            var mode = AppPrefs.userABItem.value as String?
            if (mode == null) {
                mode = "A"
            }
            // Any throwable from packageName() becomes a null client id instead of failing the
            // call.
            val clientId = runCatching { ClientInfo.packageName() }.getOrNull()
            return api.getChapters(argument, mode, clientId)
        }

        // Same mode and client-id lookup as call, but requests getComicDetail with true as the
        // second argument.
        @JvmStatic
        fun callWithFlag(api: ComicApi, argument: String): Call<*> {
            var mode = AppPrefs.userABItem.value as String?
            if (mode == null) {
                mode = "A"
            }
            val clientId = runCatching { ClientInfo.packageName() }.getOrNull()
            return api.getComicDetail(argument, true, mode, clientId)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun stringOrNull(name: String, json: JSONObject): String? {
            if (json.has(name)) {
                return json.getString(name)
            }
            return null
        }

        // True only for 'a' through 'z'; other letters, including non-ASCII ones, give false.
        @JvmStatic
        fun isLowerCaseAscii(c: Char): Boolean {
            return c >= 'a' && c <= 'z'
        }

        // True only when the character at index is 'A' through 'Z' ('[' follows 'Z'); an index
        // outside the string throws.
        @JvmStatic
        fun isUpperCaseAt(index: Int, value: String): Boolean {
            val c = value[index]
            return 'A' <= c && c < '['
        }

        // Builds a Koin module with false passed to its constructor, runs the declaration block
        // against it so its definitions are registered, and returns it.
        @JvmStatic
        fun module(moduleDeclaration: Function1<DependencyModule, *>): DependencyModule {
            val module = DependencyModule(false)
            moduleDeclaration.invoke(module)
            return module
        }

        // Produces "internal/class/Name.descriptor" for a class. Kotlin built-ins that map to Java
        // classes use the Java internal name, so kotlin.String gives "java/lang/String." followed
        // by jvmDescriptor. Other classes get the internal name computed from the descriptor with
        // the default type-mapping configuration.
        @JvmStatic
        fun signature(classDescriptor: ClassDeclaration, jvmDescriptor: String): String {
            val fqName = DescriptorNames.getFqNameSafe(classDescriptor).toUnsafe()
            val classId = ClassMapping.INSTANCE.mapKotlinToJava(fqName)
            val internalName: String
            if (classId != null) {
                internalName = JvmNames.byClassId(classId).internalName
            } else {
                internalName = SignatureComponents.computeInternalName(classDescriptor, kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl.INSTANCE)
            }
            return internalName + "." + jvmDescriptor
        }

        // Returns the same instance when no 'A' to 'Z' character is found. At the first such
        // character it copies the string and flips bit 0x20 on every ASCII upper-case letter from
        // there to the end. For example "abC1" becomes "abc1", because 'C' (67) xor 0x20 gives 99,
        // which is 'c'.
        @JvmStatic
        fun toLowerCaseAscii(value: String): String {
            val length = value.length
            var index = 0
            while (index < length) {
                val c = value[index]
                if (c >= 'A' && c <= 'Z') {
                    // Characters before index are already known to be free of upper-case letters,
                    // so the inner loop resumes from the current index instead of restarting.
                    val chars = value.toCharArray()
                    while (index < length) {
                        val ch = chars[index]
                        if (ch >= 'A' && ch <= 'Z') {
                            chars[index] = (ch.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return value
        }

        // Always builds a new string, lower-casing only 'A' through 'Z' and copying every other
        // character, including non-ASCII letters, unchanged.
        @JvmStatic
        fun lowercaseAsciiOnly(value: String): String {
            val builder = StringBuilder(value.length)
            val length = value.length
            for (index in 0 until length) {
                var c = value[index]
                if ('A' <= c && c < '[') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        // Mirror of toLowerCaseAscii: the input comes back unchanged when it has no 'a' to 'z'.
        // Otherwise it is copied from the first match and every ASCII lower-case letter has bit
        // 0x20 flipped, so "x9y" becomes "X9Y".
        @JvmStatic
        fun toUpperCaseAscii(value: String): String {
            val length = value.length
            var index = 0
            while (index < length) {
                if (isLowerCaseAscii(value[index])) {
                    val chars = value.toCharArray()
                    while (index < length) {
                        val c = chars[index]
                        if (isLowerCaseAscii(c)) {
                            chars[index] = (c.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return value
        }
    }
}
