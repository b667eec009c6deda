/*
 * Renders a wallet screen and the lists and widgets it uses, driving the Compose Composer by hand
 * instead of through @Composable functions. WalletScreen builds the top bar from the user's coin
 * count, a tab list and the selected tab, and builds a pull-to-refresh body from the wallet view
 * model. The three show functions each read one source from PurchaseViewModel, sort it with
 * OrderComparator, and show it in a LazyColumn padded for the navigation bar. Every entry point
 * follows the same order: start a restart group, work out dirty flags to decide whether to skip,
 * remember derived values in replaceable groups, then end the group and register a restart lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.wallet.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import app.ui5.UiLambda
import com.toonink.funcomics.R
import app.ui.ActionRunner
import app.ui.SurfaceComposables
import app.compose.ComposerGroups
import app.util.CollectionUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import util.ListUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import app.theme.AlphaColors
import app.comics.PurchaseViewModel
import app.comics.UserViewModel
import com.britevo.comics.viewmodel.UserState
import app.ui4.SwitchContent as TopBarContent
import app.compose.runComposable

/**
 * Shows the chapter orders from the purchase history as a sorted lazy list; recomposition reruns
 * it through the restart scope registered at the end.
 */
fun showChapterOrders(walletVM: PurchaseViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-1068763152)
    // Skip when nothing relevant changed and recomposition may be skipped
    if (((if (changed and 6 == 0) (if (if (changed and 8 == 0) composerImpl.changed(walletVM) else composerImpl.changedInstance(walletVM)) 4 else 2) or changed else changed) and 3) == 2
        && composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        // Reading the state here ties this restart scope to purchaseHistory, so a new history
        // value recomposes this function and re-keys the sort below.
        val history = walletVM.purchaseHistory.value
        composerImpl.startReplaceableGroup(-1564086527)
        val historyChanged = composerImpl.changed(history)
        var sortedSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The sort runs on first composition, when the slot holds Composer.Empty, and again only
        // when the history object changes; other recompositions reuse the cached list.
        if (historyChanged || sortedSlot === empty) {
            val currentHistory = walletVM.purchaseHistory.value
            // A null history, or a history with no chapter order, yields an empty list, so the
            // LazyColumn renders no rows instead of failing.
            val orderArr = currentHistory?.chapterOrder?.orderArr ?: emptyList()
            sortedSlot = ListUtils.sortedWith(OrderComparator(0), orderArr)
            composerImpl.updateRememberedValue(sortedSlot)
        }
        val orders = sortedSlot as List<*>
        composerImpl.endReplaceableGroup()
        // Navigation-bar insets become content padding, so the last rows can scroll clear of the
        // system bar.
        val paddingValues = composerImpl.runComposable { WindowInsets.navigationBars.asPaddingValues() }
        composerImpl.startReplaceableGroup(-1564076839)
        val ordersChanged = composerImpl.changedInstance(orders)
        var contentSlot = composerImpl.rememberedValue()
        // The content lambda is rebuilt only when a different sorted list instance arrives, so
        // LazyColumn receives the same lambda while the data is unchanged.
        if (ordersChanged || contentSlot === empty) {
            contentSlot = LazyListContentBuilder(orders, 1)
            composerImpl.updateRememberedValue(contentSlot)
        }
        val content = contentSlot as Function1<LazyListScope, Unit>
        composerImpl.endReplaceableGroup()
        composerImpl.runComposable { LazyColumn(contentPadding = paddingValues, content = content) }
    }
    // endRestartGroup returns a scope only when this group read state; the lambda registered on it
    // calls the function again with the same view model and flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(WalletComposableLambda(walletVM, changed, 1))
    }
}

/**
 * Shows an animated dropdown: a clickable row with a rotating arrow and the animated selected
 * text, followed by an option list that fades and expands in while open.
 */
fun DropdownSelector(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    selectedItem: String,
    items: List<*>,
    onItemSelected: Function1<Any?, Unit>
) {
    val composerImpl = composer.startRestartGroup(1218095491)
    // Each parameter has its own field in the flags: 2 or 4 for modifier, 16 or 32 for items, 128
    // or 256 for selectedItem, 1024 or 2048 for onItemSelected, where the lower value means
    // unchanged. A field is checked only when the caller left it zero.
    var dirty = if (changed and 6 == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composerImpl.changedInstance(items)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (composerImpl.changed(selectedItem)) 256 else 128
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onItemSelected)) 2048 else 1024
    }
    // Masking with 0x493 keeps the low bit of each field plus bit 0. When all four parameters are
    // unchanged and no forced recompose is set, the result is 2+16+128+1024 = 1170, and the body
    // is skipped.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        composerImpl.startReplaceableGroup(1977701479)
        var expandedSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The expanded flag has no key, so it is created once, starts as false, and keeps its
        // value across recompositions for as long as this call stays in the composition.
        if (expandedSlot === empty) {
            expandedSlot = mutableStateOf(java.lang.Boolean.FALSE)
            composerImpl.updateRememberedValue(expandedSlot)
        }
        val expanded = expandedSlot as MutableState<Boolean>
        composerImpl.endReplaceableGroup()
        // The arrow turns to 180 degrees while the list is open and back to 0 when it closes, with
        // the angle animated between the two.
        val rotationAngle = composerImpl.runComposable { animateFloatAsState(
            if (expanded.value) 180.0f else 0.0f,
            label = "")
        }
        // The column animates its size as the option list opens and closes.
        composerImpl.runComposable { Column(modifier.fillMaxWidth(1.0f).animateContentSize()) {
            // The toggle is remembered with no key; this holds because it captures the remembered
            // expanded state, which is the same object on every recomposition.
            val onToggle = remember { { expanded.value = !expanded.value } }
            Row(
                baseModifier.fillMaxWidth(1.0f).clickable(onClick = onToggle).padding(16.0.dp, 12.0.dp),
                Arrangement.spacedBy(8.dp), Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.ArrowDropDown, "", baseModifier.size(24.0.dp).rotate(rotationAngle.value), AlphaColors.contentColor(0.8f))
                // Keying AnimatedContent on selectedItem animates the text whenever the caller
                // passes a new selection; the weight lets it fill the row beside the icon.
                AnimatedContent(
                    selectedItem, baseModifier.weight(1.0f, true), UiLambda(10) as AnimatedContentTransitionScope<String>.() -> ContentTransform, label = "",
                    content = AnimatedTextContent
                )
            }
            // The option list exists only while expanded is true; it also receives the expanded
            // state, along with the items, the selection and the selection callback.
            AnimatedVisibility(
                expanded.value, enter = fadeIn() + expandIn(), exit = shrinkOut() + fadeOut(),
                content = { OptionListContent(items as List<String>, selectedItem, onItemSelected, expanded).invoke(this) }
            )
        } }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // On restart, bit 0 is set in the flags through ChangedFlags.updateChangedFlags, so the
        // rerun treats the call as forced instead of skipping it.
        scope.updateScope { c: Composer, _: Int -> DropdownSelector(ChangedFlags.updateChangedFlags(changed or 1), c, modifier, selectedItem, items, onItemSelected) }
    }
}

/**
 * Shows the purchased items as a sorted lazy list, in the same way as showChapterOrders but
 * reading walletVM.purchased.
 */
fun showCoinsList(walletVM: PurchaseViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-1933112745)
    if (((if (changed and 6 == 0) (if (if (changed and 8 == 0) composerImpl.changed(walletVM) else composerImpl.changedInstance(walletVM)) 4 else 2) or changed else changed) and 3) == 2
        && composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        val items = walletVM.purchased.value
        composerImpl.startReplaceableGroup(-722611230)
        val itemsChanged = composerImpl.changed(items)
        var sortedSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (itemsChanged || sortedSlot === empty) {
            val currentItems = walletVM.purchased.value
            // A null purchased value is treated as an empty list, so the sort and the LazyColumn
            // still run, with no rows.
            val source: Iterable<*> = currentItems ?: emptyList<Any?>()
            sortedSlot = ListUtils.sortedWith(OrderComparator(1), source)
            composerImpl.updateRememberedValue(sortedSlot)
        }
        val orders = sortedSlot as List<*>
        composerImpl.endReplaceableGroup()
        val paddingValues = composerImpl.runComposable { WindowInsets.navigationBars.asPaddingValues() }
        composerImpl.startReplaceableGroup(-722602685)
        val ordersChanged = composerImpl.changedInstance(orders)
        var contentSlot = composerImpl.rememberedValue()
        if (ordersChanged || contentSlot === empty) {
            contentSlot = LazyListContentBuilder(orders, 0)
            composerImpl.updateRememberedValue(contentSlot)
        }
        val content = contentSlot as Function1<LazyListScope, Unit>
        composerImpl.endReplaceableGroup()
        composerImpl.runComposable { LazyColumn(contentPadding = paddingValues, content = content) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(WalletComposableLambda(walletVM, changed, 0))
    }
}

/**
 * Shows the coin orders from the purchase history as a sorted lazy list, with the same caching and
 * padding as showChapterOrders.
 */
fun showCoinsOrders(walletVM: PurchaseViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-941506397)
    if (((if (changed and 6 == 0) (if (if (changed and 8 == 0) composerImpl.changed(walletVM) else composerImpl.changedInstance(walletVM)) 4 else 2) or changed else changed) and 3) == 2
        && composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        val history = walletVM.purchaseHistory.value
        composerImpl.startReplaceableGroup(-1791372735)
        val historyChanged = composerImpl.changed(history)
        var sortedSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (historyChanged || sortedSlot === empty) {
            val currentHistory = walletVM.purchaseHistory.value
            // A missing history or coin order yields an empty list.
            val orderArr = currentHistory?.coinsOrder?.orderArr ?: emptyList()
            sortedSlot = ListUtils.sortedWith(OrderComparator(2), orderArr)
            composerImpl.updateRememberedValue(sortedSlot)
        }
        val orders = sortedSlot as List<*>
        composerImpl.endReplaceableGroup()
        val paddingValues = composerImpl.runComposable { WindowInsets.navigationBars.asPaddingValues() }
        composerImpl.startReplaceableGroup(-1791361832)
        val ordersChanged = composerImpl.changedInstance(orders)
        var contentSlot = composerImpl.rememberedValue()
        if (ordersChanged || contentSlot === empty) {
            contentSlot = LazyListContentBuilder(orders, 2)
            composerImpl.updateRememberedValue(contentSlot)
        }
        val content = contentSlot as Function1<LazyListScope, Unit>
        composerImpl.endReplaceableGroup()
        composerImpl.runComposable { LazyColumn(contentPadding = paddingValues, content = content) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(WalletComposableLambda(walletVM, changed, 2))
    }
}

/**
 * Builds the full wallet screen: the coin balance and tabs in the top bar, and a pull-to-refresh
 * body that receives the selected tab and the three tab labels.
 */
fun WalletScreen(
    walletVM: PurchaseViewModel,
    userVM: UserViewModel,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(1006673671)
    var dirty = if (changed and 6 == 0) {
        (if (if (changed and 8 == 0) composerImpl.changed(walletVM) else composerImpl.changedInstance(walletVM)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composerImpl.changedInstance(userVM)) 32 else 16
    }
    // 0x13 keeps the low bit of each parameter field plus bit 0; when both view models are
    // unchanged the value is 2+16 = 18, and the screen is skipped.
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The labels are resolved on each composition; they feed the tab list and the body below.
        val allRecord = composerImpl.runComposable { stringResource(R.string.all_record) }
        val topUpRecords = composerImpl.runComposable { stringResource(R.string.top_up_records) }
        val unlockedRecords = composerImpl.runComposable { stringResource(R.string.unlocked_records) }
        val userState = composerImpl.runComposable { userVM.getStateFlow().collectAsState() }
        composerImpl.startReplaceableGroup(965847627)
        // While the user state is reloading, the loading string is shown; otherwise the coin count
        // is shown, with "0" when userInfo or coins is null.
        val coinsText = if ((userState.value as UserState).isReloading) {
            composerImpl.runComposable { stringResource(R.string.loading) }
        } else {
            val userInfo = (userState.value as UserState).userInfo
            (userInfo?.coins ?: 0).toString()
        }
        // The slot value returned here is compared with Composer.Empty, so the tab list is built
        // only on the first composition and then reused.
        var tabsSlot = ComposerGroups.nextGroupValue(composerImpl, false, 965851607)
        val empty = Composer.Empty
        if (tabsSlot === empty) {
            tabsSlot = CollectionUtils.listOf(arrayOf(allRecord, topUpRecords, unlockedRecords))
            composerImpl.updateRememberedValue(tabsSlot)
        }
        val tabs = tabsSlot as List<*>
        // The selected tab is remembered state that starts on the all-records label; the top bar
        // and body share this same instance.
        var selectedSlot = ComposerGroups.nextGroupValue(composerImpl, false, 965854148)
        if (selectedSlot === empty) {
            selectedSlot = mutableStateOf(allRecord)
            composerImpl.updateRememberedValue(selectedSlot)
        }
        val selectedTab = selectedSlot as MutableState<String>
        composerImpl.endReplaceableGroup()
        val isLoading: Boolean = walletVM.isLoading.value
        composerImpl.startReplaceableGroup(965859167)
        // The refresh action is rebuilt when the view model's flag field reads 4 (changed), or
        // when bit 8 is set and the instance actually differs.
        val walletChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(walletVM))
        var refreshSlot = composerImpl.rememberedValue()
        if (walletChanged || refreshSlot === empty) {
            refreshSlot = ActionRunner(walletVM, 29)
            composerImpl.updateRememberedValue(refreshSlot)
        }
        val onRefresh = refreshSlot as Function0<Unit>
        composerImpl.endReplaceableGroup()
        // The pull-refresh indicator follows walletVM.isLoading, and onRefresh is invoked when the
        // user pulls.
        val pullRefreshState = composerImpl.runComposable { rememberPullRefreshState(isLoading, onRefresh) }
        // The top bar and body lambdas are wrapped with composableLambda, using fixed keys, so
        // their groups stay stable across recompositions.
        SurfaceComposables.ThemedSurface(
            0L, false, null,
            composableLambda(composerImpl, 118888272, true, TopBarContent(2, coinsText, tabs, selectedTab)), null,
            composableLambda(
                composerImpl, 599826603, true,
                PullRefreshContent(pullRefreshState, selectedTab, allRecord, walletVM, topUpRecords, unlockedRecords)
            ),
            composerImpl, 199680, 23
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c: Composer, _: Int -> WalletScreen(walletVM, userVM, c, ChangedFlags.updateChangedFlags(changed or 1)) }
    }
}

/**
 * Adds one lazy-list item whose content runs through AnimatedLazyItem with the visibility
 * predicate, so the row can animate in and out instead of appearing or disappearing abruptly.
 */
fun LazyListScope.addVisibleItem(
    visible: Function0<Boolean>,
    content: @androidx.compose.runtime.Composable AnimatedVisibilityScope.() -> Unit
) {
    val itemContent = AnimatedLazyItem(visible, content)
    item(content = { itemContent.invoke(this) })
}
