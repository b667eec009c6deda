/*
 * Adapts loosely typed restart arguments to the target composables' signatures and runs each
 * target inside the given composer. Callbacks arrive star-projected and lists as List<*>; each
 * wrapper casts them to what the target takes, under the file-wide unchecked-cast suppression.
 * Such casts check only the raw class, so a wrong type argument surfaces later, when the target
 * uses the value.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavHostController
import app.comics.ComicDetailViewModel2
import app.comics.DownloadQueueViewModel
import app.comics.UserViewModel
import app.compose.lambda.NavigationBarHost
import app.compose.runComposable
import app.home2.SearchHistoryPanel
import app.invite2.ItemModel
import app.reader.ReaderScaffold
import app.reader.ReaderSettingsPanels
import app.ui.comics.HomeLambda
import bg.LazyItemContent
import com.mellato.comics.common.model.NavigationItem
import unity.bridge.BridgeUtils

// The composables that ComposeLambda re-runs, in the (arguments..., composer, changed) form its
// restarts call. Each runs the source composable in the given composer; changed is not needed by
// the source form, which tracks its own changes.

/** currentDestination gives the current route (a String or null). */
fun BottomNavBar(modifier: Modifier, currentDestination: () -> Any?, items: List<*>, navigate: Function1<*, Unit>, composer: Composer, changed: Int) =
    composer.runComposable { app.compose.lambda.BottomNavBar(modifier, { currentDestination() as String? }, items as List<NavigationItem>, navigate as (NavigationItem) -> Unit) }

/**
 * Only changed is dropped; the four-argument showMangaDownloads is called with this BridgeUtils in
 * scope as the implicit receiver.
 */
fun BridgeUtils.showMangaDownloads(mangaId: String, title: String, userVM: UserViewModel, downloadVM: DownloadQueueViewModel, composer: Composer, changed: Int) =
    composer.runComposable { showMangaDownloads(mangaId, title, userVM, downloadVM) }

/**
 * The qualified name selects the app.ui3 composable instead of this same-named wrapper; all four
 * arguments pass through uncast.
 */
fun ScrollTopButton(modifier: Modifier, onClick: () -> Unit, lazyState: LazyListState, onScroll: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { app.ui3.ScrollTopButton(modifier, onClick, lazyState, onScroll) }

/**
 * Erasure means only the HomeLambda class is checked; a kind whose invoke casts its argument to
 * another type throws only once the sheet calls it.
 */
fun InviteSheet(state: ModalBottomSheetState, cancel: () -> Unit, invite: () -> Unit, onShareItemClick: HomeLambda<*, *>, composer: Composer, changed: Int) =
    composer.runComposable { app.invite2.InviteSheet(state, cancel, invite, onShareItemClick as HomeLambda<ItemModel, Unit>) }

/**
 * The erased cast of doNavigate accepts any two-argument function; a mismatched one fails only
 * when NavigationBar invokes it.
 */
fun NavigationBarHost.NavigationBar(modifier: Modifier, items: List<*>, navController: NavHostController, doNavigate: Function2<*, *, Unit>, composer: Composer, changed: Int) =
    composer.runComposable { NavigationBar(modifier, items as List<NavigationItem>, navController, doNavigate as (NavigationItem, NavHostController) -> Unit) }

/** showLabel gives a Boolean, minutes and seconds an Int each. */
fun VideoRewardButton(showLabel: () -> Any?, minutes: () -> Any?, seconds: () -> Any?, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { app.ui.promo.VideoRewardButton({ showLabel() as Boolean }, { minutes() as Int }, { seconds() as Int }, onClick) }

/** The top bar content is a compiled composable lambda; it runs in the bar's column. */
fun ReaderScaffold.ReaderScreen(readerVM: ComicDetailViewModel2, onBack: () -> Unit, onMenu: () -> Unit, topBarContent: LazyItemContent, composer: Composer, changed: Int) =
    composer.runComposable { ReaderScreen(readerVM, onBack, onMenu) { topBarContent(this, currentComposer, 0) } }

/**
 * No argument needs a cast here, so label keeps its nullability and every value goes through as
 * given.
 */
fun ReaderSettingsPanels.ImageIconButton(modifier: Modifier, painter: Painter, label: String?, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { ImageIconButton(modifier, painter, label, onClick) }

/**
 * histories stays List<*>, while both callbacks are cast to (Any?) -> Unit; a callback built for a
 * narrower type throws only when invoked with another.
 */
fun SearchHistoryPanel.showSearchHistory(histories: List<*>, onSearch: Function1<*, Unit>, onRemove: Function1<*, Unit>, onDeleteClick: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { showSearchHistory(histories, onSearch as (Any?) -> Unit, onRemove as (Any?) -> Unit, onDeleteClick) }

/**
 * A null data is replaced by an empty string before the call; any other value passes through
 * unchanged.
 */
fun ClickableImageSurface(modifier: Modifier, contentDescription: String, data: Any?, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { splash.ClickableImageSurface(modifier, contentDescription, data ?: "", onClick) }
