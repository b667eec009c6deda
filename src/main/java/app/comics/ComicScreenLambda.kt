/*
 * Builds lazy list and grid content for comic screens and routes payment-type clicks. The chapter
 * list always gets a header, then a chapter panel when the chapter list is non-empty, or an
 * empty-state item otherwise. The payment handler logs a click event, then starts the Google
 * billing flow or launches a Stripe or PayPal order poller in the view model's scope. The grid
 * removes duplicate comics by mangaId and adds a placeholder or a trailing button depending on
 * whether the input list is empty. The share row adds one item per target.
 */
package app.comics

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import app.ui.SwitchLambda
import app.ui.comics.ComicItemContent
import app.ui.comics.GridItemButton
import app.ui.comics.GridItemPlaceholder
import app.ui.comics.HomeLambda
import app.comics.detail.ChapterClickHandler
import app.comics.detail.ChapterPanelLambda
import app.comics.detail.DetailStateGetter
import app.comics.detail.ChapterListEmptyState
import app.comics.detail.ChapterListHeader
import app.comics.detail.UserVipGetter
import app.invite2.NoOpLambda
import app.pelnefen.StateReader
import app.eventlog.EventTracker
import com.mellato.comics.common.model.ComicData
import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.launch

internal class ComicScreenLambda(
    private val isChaptersSelecting: MutableState<Boolean>,
    private val comicsPo: ComicsPo,
    private val detailVM: MangaViewModel,
    private val reproducibleSource: UserViewModel,
    private val mangaId: String,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val isVipBook = DetailStateGetter(detailVM, 1)
        val isUserVip = UserVipGetter(reproducibleSource, 1)
        val purchasedIdx = DetailStateGetter(detailVM, 2)
        val chapters = DetailStateGetter(detailVM, 3)
        val onClickChapter = ChapterClickHandler(detailVM, mangaId, comicsPo, 0)
        val onClickAll = StateReader(7, isChaptersSelecting)
        scope.item {
            ChapterListHeader()
        }
        // The chapter getter is called here, and a null result counts as empty just like an empty
        // list. Both cases skip the panel and fall through to the empty-state item.
        if (!(chapters() as Collection<*>?).isNullOrEmpty()) {
            scope.item {
                ChapterPanelLambda(
                    chapters,
                    isUserVip,
                    isVipBook,
                    purchasedIdx,
                    onClickChapter,
                    onClickAll,
                    0,
                )(this)
            }
            // Returning here means exactly one of the panel or the empty state follows the header,
            // never both.
            return
        }
        scope.item {
            ChapterListEmptyState()
        }
    }
}

internal class PayTypeClickLambda(
    private val productId: String,
    private val price: String,
    private val vm: PurchaseViewModel2,
    private val productDetail: com.android.billingclient.api.ProductDetails,
    private val currencyCode: String?,
) : Function1<String, Unit> {
    override fun invoke(type: String) {
        // The event is logged for every type before dispatch, including unknown types, which then
        // do nothing. The payType field is always "coins".
        EventTracker.logEvent(
            "paystr_dialog_click_$type",
            "productId" to productId,
            "price" to price,
            "payType" to "coins"
        )
        when (type) {
            "google" -> vm.billingRepo.launchBillingFlow(productDetail, currencyCode)
            "stripe" -> {
                // Polling suspends, so it runs in viewModelScope, which is cancelled when the view
                // model is cleared. The click handler itself returns immediately.
                vm.viewModelScope.launch {
                    StripeOrderPoller(vm, productId, price, productDetail, currencyCode).poll()
                }
            }
            "paypal" -> {
                vm.viewModelScope.launch {
                    PayPalOrderPoller(vm, productId, price, productDetail, currencyCode).poll()
                }
            }
            else -> {}
        }
    }
}

private class ComicGridLambda(
    private val items: List<ComicData>,
    private val onShowComic: () -> Unit,
    private val visitInfo: Function1<*, *>,
    private val updaterState: Function1<*, *>,
    private val isVip: Function1<String, Boolean>,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(scope: LazyGridScope) {
        // With no items, only the spanning placeholder appears. The items call below gets a count
        // of zero and adds nothing.
        if (items.isEmpty()) {
            scope.item(span = HomeLambda(2)) {
                GridItemPlaceholder(onShowComic)(this, currentComposer, 0)
            }
        }

        // distinctBy keeps the first comic for each mangaId, so [A, B, A] shows A and B. The
        // count, key and contentType all use this same list, so their indices line up.
        val visibleComics = items
            .distinctBy { it.mangaId }

        scope.items(
            count = visibleComics.size,
            key = SwitchLambda(23, HomeLambda<ComicData, String>(3), visibleComics) as (Int) -> Any,
            contentType = SwitchLambda(24, HomeLambda<Any?, Any?>(4), visibleComics),
        ) { index ->
            ComicItemContent(
                visibleComics,
                onShowComic,
                visitInfo,
                updaterState,
                isVip,
                0,
            )(this, index, currentComposer, 0)
        }

        // This checks the original list. A non-empty list stays non-empty after deduplication, so
        // the button appears exactly when at least one comic is shown.
        if (items.isNotEmpty()) {
            scope.item {
                GridItemButton(onShowComic)(this, currentComposer, 0)
            }
        }
    }
}

internal class ShareRowLambda(
    private val targets: List<*>,
    private val primaryAction: () -> Any?,
    private val secondaryAction: () -> Any?,
    private val context: Context,
    private val onShareItemClick: HomeLambda<*, *>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // No key is passed, so these items are identified by their position.
        scope.items(
            count = targets.size,
            contentType = SwitchLambda(29, NoOpLambda, targets),
        ) { index ->
            ComicItemContent(
                targets,
                primaryAction,
                secondaryAction,
                context,
                onShareItemClick,
                1,
            )(this, index, currentComposer, 0)
        }
    }
}
