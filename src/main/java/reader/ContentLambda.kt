package reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comics.ComicDetailViewModel2
import kotlinx.coroutines.flow.drop
import app.comics.NeedPurchase
import app.comics.ReadingPosition
import app.comics.RequestNextChapter
import app.compose.runComposable
import app.dialog.LoadingState
import app.reader.ChapterNavAction
import app.reader.PanelMode
import app.reader.ReaderPayAllAction
import app.reader.ReaderUnlockAction
import app.reader.UnlockMessageSupplier
import app.home.PurchaseStateSupplier
import app.prefs.AppPrefs
import app.purchase.NoticeCallback
import app.ui.promo.AnimatedPromoPanel
import com.britevo.comics.viewmodel.UserState
import kotlin.math.roundToInt
import app.reader.showLoading
import app.reader.showPageList
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.viewmodel.ReaderState
import com.toonink.funcomics.R

/**
 * The reader's body. A locked chapter ([readerState] holds NeedPurchase) shows its unlock prompt;
 * once a chapter is open ([settingsState] holds its ReadingPosition) its pages show, starting at
 * the page read last; before that the loading message shows. Taps on the pages show or hide the
 * bars ([showBars]), which the system bars follow.
 */
class ContentLambda(
    private val readerVM: ComicDetailViewModel2,
    private val readerState: State<*>,
    private val userState: State<*>,
    private val mangaId: String,
    private val sheet: LoadingState,
    private val onBack: () -> Unit,
    private val settingsState: State<*>,
    private val activeItem: MutableState<*>,
    private val showBars: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    /** The form a scaffold calls with its bars' padding; the pages run under the bars. */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        composer.runComposable { Content() }
    }

    @Composable
    private fun Content() {
        val barsShown = showBars.value == true
        LaunchedEffect(barsShown) { ReaderState.showMenu.value = barsShown }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            val purchase = readerState.value
            val reading = settingsState.value
            val pages = readerVM.getComicState().value
            when {
                purchase is NeedPurchase -> UnlockPrompt(purchase.buyingChapter, purchase.message)
                reading is ReadingPosition && pages.isNotEmpty() -> Pages(reading.firstPageIdx)
                else -> showLoading()
            }
        }
    }

    @Composable
    private fun Pages(firstPageIdx: Int) {
        val pages = readerVM.getComicState().value
        val listState = rememberLazyListState(firstPageIdx)
        // The page slider and the -/+ buttons move the reader through pageIndexState; what the list
        // itself reports there is the page already at the top.
        LaunchedEffect(listState) {
            snapshotFlow { readerVM.pageIndexState.intValue }.drop(1).collect { index ->
                if (index in readerVM.getComicState().value.indices && index != listState.firstVisibleItemIndex) listState.scrollToItem(index)
            }
        }
        val bars = showBars as MutableState<Any?>
        val panel = activeItem as MutableState<Any?>
        showPageList(
            listState = listState,
            pages = pages,
            onPrevChapter = ChapterNavAction(readerVM, readerVM.chapterIndexState, 0),
            onNextChapter = ChapterNavAction(readerVM, readerVM.chapterIndexState, 1),
            scrollEnabled = { true },
            isPanelVisible = { panel.value != null },
            setPanelVisible = { panel.value = if (it) PanelMode.Settings else null },
            isMenuVisible = { bars.value == true },
            setMenuVisible = { bars.value = it },
            onFirstVisibleChange = { index ->
                // The page at the top of the list is where the reader is; its chapter and page are
                // kept for the reading history.
                val page = pages.getOrNull(index)
                if (page != null) {
                    readerVM.pageIndexState.intValue = index
                    readerVM.chapterIndexState.intValue = page.chapterIdx
                    readerVM.chapterCursor = page.chapterIdx
                    readerVM.pageCursor = page.pageIdx
                }
            },
            // The chapter after the last loaded one is appended when the end is reached.
            onReachEnd = {
                val last = pages.lastOrNull()
                if (last != null) readerVM.handleDeepLink(RequestNextChapter(last.chapterIdx))
            },
            onToggleMenu = { bars.value = bars.value != true },
        )
    }

    /**
     * A locked chapter: an ad chapter gets the prompt that also offers the ad; a paid one gets the
     * unlock panel (app/ui/promo), which pays for this chapter or for every locked one from it on.
     */
    @Composable
    private fun UnlockPrompt(chapter: ChapterPo, message: String?) {
        if (chapter.chapterType != "advt") return PayPanel(chapter)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.padding(24.dp)
        ) {
            Text(chapter.chapterName)
            if (message != null) Text(message)
            // ReaderUnlockAction kind 0 logs the click and runs the chapter's paid unlock.
            Button(onClick = ReaderUnlockAction(readerVM, rememberUpdatedState(chapter), 0)) {
                Text(stringResource(R.string.pay_for_one_chapter))
            }
            // An ad chapter can also be unlocked by watching an ad: ReaderPayAllAction kind 2 counts
            // the user's ad unlocks left (userState holds the UserState) and starts the ad.
            TextButton(onClick = ReaderPayAllAction(readerVM, rememberUpdatedState(chapter), userState as MutableState<Any?>)) {
                Text(stringResource(R.string.watch_ad_to_unlock))
            }
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        }
    }

    /**
     * The unlock panel. Its two badges choose this chapter or all (ReaderPayAllAction 0 and 1); its
     * button buys all the chosen ones (NoticeCallback 5), or this one when the coins cover it
     * (ReaderUnlockAction 0), or else opens the recharge page (ReaderUnlockAction 1); the tick is
     * the auto-unlock setting (NoticeCallback 4) and a VIP book offers Premium (ReaderUnlockAction 2).
     */
    @Composable
    private fun PayPanel(chapter: ChapterPo) {
        val buying = rememberUpdatedState(chapter) as State<Any?>
        val payForAll = remember { mutableStateOf(false) }
        val chapters by readerVM.comicData.chapters.collectAsState()
        val purchased by readerVM.comicData.purchased.collectAsState()
        val comic by readerVM.comicData.comic.collectAsState()
        val toPay = rememberUpdatedState(chapters.orEmpty().filter { it.chapterIdx >= chapter.chapterIdx && readerVM.isChapterLocked(comic, it, purchased) })
        val discount = PurchaseStateSupplier(toPay as State<Any?>, 3)
        val onePrice = PurchaseStateSupplier(buying, 4)
        val allPrice = PurchaseStateSupplier(toPay, 5)
        val user = userState as MutableState<UserState>
        AnimatedPromoPanel(
            isPremium = rememberUpdatedState(comic?.vipBook == true),
            onUpgrade = ReaderUnlockAction(readerVM, buying as State<ChapterPo?>, 2),
            onUnlockAllClick = { NoticeCallback(5, readerVM, toPay, buying)() },
            onPayChapter = ReaderPayAllAction(payForAll as MutableState<Any?>, readerVM, buying, 0),
            onPayAllChapters = ReaderPayAllAction(payForAll as MutableState<Any?>, readerVM, buying, 1),
            isBusy = { payForAll.value == true },
            onCoinClick = { NoticeCallback(4, readerVM, AppPrefs.autoUnlockChapterItem, buying)() },
            isChecked = { AppPrefs.autoUnlockChapterItem.value as Boolean? ?: false },
            onBuyCoins = ReaderUnlockAction(readerVM, buying, 1),
            onWatchAd = ReaderUnlockAction(readerVM, buying, 0),
            singleChapterPrice = { onePrice() as Int },
            allChaptersPrice = { allPrice() as Int },
            discountRate = { ((discount() as Float) * 100).roundToInt() },
            showPanel = { true },
            message = UnlockMessageSupplier(
                payForAll, stringResource(R.string.top_up), stringResource(R.string.unlock_s), user, toPay,
                rememberUpdatedState((allPrice() as Int) * (1 - discount() as Float)),
                rememberUpdatedState(onePrice() as Int), buying as State<ChapterPo?>,
            ),
            coinCount = { user.value.userInfo?.coins ?: 0 },
        )
    }
}
