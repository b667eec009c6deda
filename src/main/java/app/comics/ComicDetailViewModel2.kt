/*
 * Holds the reader and detail state for one comic, keyed by mangaId. The comic, chapter, purchased
 * and page flows come from ComicFlowRegistry, so they are shared with other code that asks for the
 * same id, and onCleared removes them again. Loading runs through loadTrigger with mapLatest, so a
 * newer trigger value cancels the older load. Reader intents run in viewModelScope. Each ON_RESUME
 * refreshes the user data and the ads and then continues reading. Chapter locking depends on the
 * comic's VIP flag, the user's VIP status, the chapter type and the purchased indexes.
 */
package app.comics

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdsViewModel
import util.ActivityTracker
import app.billing.ComicLocalRepository
import app.billing.ComicRepository
import app.comicflow.ComicFlowRegistry
import app.jobs.TrackedJob
import app.dialog.BillingRequest
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import app.userdata.ValueStateFlow
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.PagePo
import com.britevo.comics.viewmodel.ReaderState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

/**
 * 漫画详情界面 ViewModel
 *
 * @property mangaId 漫画ID
 * @property comicRepo 漫画仓库
 * @property favoritesRepo 收藏仓库
 * @property adsRepository 广告仓库
 * @property context 应用实例
 * @property userVM 用户状态库
 */
class ComicDetailViewModel2(
    val mangaId: String,
    val comicRepo: ComicRepository,
    val favoritesRepo: ComicLocalRepository,
    val adsRepository: AdsViewModel,
    val context: Application,
    val userVM: UserViewModel,
) : ViewModel(), LifecycleEventObserver {

    /**
     * Written only by sendIntent, and only once the launched coroutine starts; handleDeepLink runs
     * the same action without touching it.
     */
    var lastIntent: com.facebook.appevents.i? = null

    /**
     * 当前漫画的数据流（漫画信息、章节、已购章节、页面内容）
     */
    val comicFlows = ComicFlowRegistry.obtain(mangaId)

    /**
     * lazy builds the state flow on first access; getBannerFlow hands out the Lazy itself, not its
     * value.
     */
    val detailState = lazy { ValueStateFlow(DefaultState) }


    /**
     * checkFreeCardExpired only acts while this holds neither IdleState nor a NeedPurchase state.
     */
    val recommendState = lazy { ValueStateFlow(IdleState) }
    val isLoading = mutableStateOf(true)
    val isRefreshing = mutableStateOf(false)
    /**
     * -1 表示未设置
     */
    val chapterIndexState = mutableIntStateOf(-1)
    /**
     * -1 表示未设置
     */
    val pageIndexState = mutableIntStateOf(-1)
    /**
     * onCleared 时取消其中仍在运行的任务
     */
    val jobList: MutableList<TrackedJob> = mutableListOf()
    /**
     * 触发加载的流
     */
    val loadTrigger = MutableStateFlow(value = "")

    init {
        // 监听登录状态变化
        FirebaseAuth.getInstance().addAuthStateListener(AuthListenerAdapter(this, 0))
    }

    /**
     * loadTrigger 每次变化时执行 LoadComicTask，新值到来时取消上一次执行
     */
    val loadResult = loadTrigger.mapLatest(LoadComicTask(this))

    var chapterCursor: Int = -1
    var pageCursor: Int = -1

    /**
     * 在当前界面显示加载状态
     */
    fun resetLoading() {
        // runCatching turns a failing activity lookup into null, so with no activity or no
        // composable host the method returns without showing anything.
        val host = runCatching { ActivityTracker.currentActivity() }.getOrNull() ?: return
        val componentHost = HostComposables.hostOf(host) ?: return
        componentHost.setValue(ProgressIndicatorState)
        componentHost.show()
    }

    override fun onCleared() {
        // viewModelScope is cancelled when the view model is cleared, so the cleanup task is
        // launched in GlobalScope, where it can still run.
        GlobalScope.launch(block = ComicCleanupTask(this))

        // 从注册表中移除当前漫画的数据流
        ComicFlowRegistry.remove(mangaId)


        // Only jobs still active are cancelled, then the list is emptied so it keeps no references
        // after clearing.
        jobList.forEach { job -> if (job.job.isActive) job.job.cancel(null) }
        jobList.clear()
    }

    /**
     * 处理界面意图
     */
    fun sendIntent(intent: com.facebook.appevents.i) {
        viewModelScope.launch {
            lastIntent = intent
            ReaderLoadAction(intent, this@ComicDetailViewModel2).invoke(this)
        }
    }

    /**
     * 在当前界面显示指定状态，延时后隐藏
     */
    suspend fun showAdAfterDelay(
        failBillingRequest: BillingRequest?,
        delayMillis: Long
    ) {
        // Like resetLoading, this returns silently when there is no activity or no host.
        val host = runCatching { ActivityTracker.currentActivity() }.getOrNull() ?: return
        val componentView = HostComposables.hostOf(host) ?: return
        // A null request hides the host at once; for example, a request with delayMillis 3000
        // stays visible for three seconds and is then hidden.
        if (failBillingRequest != null) {
            componentView.setValue(failBillingRequest)
            delay(delayMillis)
        }
        componentView.hide()
    }

    /**
     * 当前漫画的页面状态
     */
    fun getComicState(): MutableState<List<PagePo>> =
        comicFlows.content.value.pages

    /**
     * Reading value here creates the lazy state on first call.
     */
    fun getRecommendState(): ValueStateFlow =
        recommendState.value

    /**
     * Each call launches a new ContinueReading run; onStateChanged calls it on every ON_RESUME,
     * and the returned Job lets a caller cancel it.
     */
    fun startLoading(): Job = viewModelScope.launch(block = ContinueReading(this))

    /**
     * 生命周期事件处理
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Owners that are not an AppCompatActivity are ignored for every event.
        val activity = source as? AppCompatActivity ?: return
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                userVM.refreshBalance()
                userVM.refreshUserState()
                // The quota load runs in the user view model's scope, so it is tied to that view
                // model's lifetime, not this one's.
                userVM.viewModelScope.launch {
                    QuotaLoadLambda(userVM)()
                }
                adsRepository.startLoading(activity)
                startLoading()
            }

            // Every other event is a no-op; they are listed so the when covers all cases.
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_CREATE -> {}

            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {}

            Lifecycle.Event.ON_ANY -> {}
        }
    }

    /**
     * 记录埋点事件
     */
    fun logEvent(mangaId: String, eName: String) {
        // Launched in viewModelScope, so the log is dropped if the view model is cleared first.
        viewModelScope.launch(block = LogEventTask(this, mangaId, eName))
    }

    /**
     * 判断章节是否锁定
     */
    fun isChapterLocked(
        info: ComicsPo?,
        ch: ChapterPo,
        unlocked: List<Int>,
    ): Boolean {
        // A VIP comic read by a VIP user is never locked, whatever the chapter type or purchases.
        if (info?.vipBook == true && (userVM.getStateFlow().state.value as com.britevo.comics.viewmodel.UserState).vipStatus()) return false
        // Only "paid" and "advt" chapters can be locked; for example, a paid chapter with
        // chapterIdx 4 and unlocked [1, 4] is readable, and with unlocked [1] it is locked.
        val price = ch.chapterType == "paid" || ch.chapterType == "advt"
        return price && !unlocked.contains(ch.chapterIdx)
    }

    /**
     * 检查免费阅读卡是否过期；当前页面中若有锁定章节，则提示购买
     */
    fun checkFreeCardExpired() {
        if (getRecommendState().state.value is NeedPurchase) return
        if (getRecommendState().state.value == IdleState) return
        // Only chapters whose pages are currently loaded are checked.
        val currentIds = getComicState().value.map { it.chapterIdx }
        // A null chapter list becomes empty, so nothing counts as locked and no toast is shown.
        val chapters = comicFlows.chapters.value.orEmpty().filter { currentIds.contains(it.chapterIdx) }
        val purchased = comicFlows.purchased.value
        val locked = chapters.filter {
            isChapterLocked(
                info = comicFlows.comic.value,
                ch = it,
                unlocked = purchased,
            )
        }
        // Only the first locked chapter produces the toast and the load event.
        locked.firstOrNull()?.let { firstLocked ->
            val toast = ToastMessage()
            toast.style = ToastStyle(5)
            toast.duration = 5000
            toast.text = "Free reading card has expired."
            ToastUtil.show(toast)
            // Going through sendIntent makes this event the new lastIntent.
            sendIntent(
                intent = LoadComicEvent(
                    firstLocked.chapterIdx,
                    "Please purchase to continue reading.",
                ),
            )
        }
    }

    /** The comic's data flows: comic, chapters, purchased chapter indexes, loaded pages. */
    @JvmField val comicData = comicFlows

    /** Whether the signed-in user has this comic as a favourite (false when signed out); the reader's favourite button shows it. */
    val queryResults: Flow<Boolean> = flow {
        // The uid is read once per collection, so signing in or out later does not change a
        // collection already running.
        val uid = FirebaseAuth.getInstance().uid
        // it == true maps a null favourite record to false.
        if (uid == null) emit(false) else emitAll(favoritesRepo.observeFavourite(mangaId, uid).map { it == true })
    }

    /** Whether the system bars show: they follow the reader menu. */
    val systemBar: Flow<Boolean> = snapshotFlow { ReaderState.showMenu.value == true }

    /** Set by the page loads (true after pages were appended, false when none were). */
    val hasError = mutableStateOf(false)

    /** A load that stopped at a locked chapter; it runs again once reading continues. */
    var pendingEvent: com.facebook.appevents.i? = null
    /**
     * Delegates to pendingEvent, so reading or writing either name uses the same field.
     */
    var lastLoadAction: com.facebook.appevents.i? by this::pendingEvent

    /** Runs a reader intent (open a chapter, append the next one) in viewModelScope. */
    fun handleDeepLink(intent: com.facebook.appevents.i): Job =
        viewModelScope.launch { ReaderLoadAction(intent, this@ComicDetailViewModel2).invoke(this) }

    /**
     * Returns the Lazy, so the caller decides when the state is created.
     */
    fun getBannerFlow(): Lazy<ValueStateFlow> = detailState

    /** Moves the reader one page back; nothing happens on the first page. */
    fun prevPage() {
        // At index 0, or at the unset -1, the index stays as it is.
        if (pageIndexState.intValue > 0) pageIndexState.intValue -= 1
    }

    /** Moves the reader one page on; nothing happens on the last loaded page. */
    fun nextPage() {
        // With 3 pages, -1 goes to 0 and 2 stays 2; with no pages, size - 1 is -1 and nothing
        // moves.
        if (pageIndexState.intValue < getComicState().value.size - 1) pageIndexState.intValue += 1
    }
}
