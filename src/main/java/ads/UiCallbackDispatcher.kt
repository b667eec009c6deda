/*
 * Routes many unrelated UI callbacks through one function object. branch picks the behaviour and
 * captured holds that branch's context, and both are cast to the expected types on every call. p1
 * is the per-call argument, so each instance must be paired with a caller whose argument type
 * matches the branch's cast, or a ClassCastException follows. Branches return either a computed
 * value (a string, float, Dp, IntOffset, Boolean or view) or Unit when they only have side
 * effects.
 */
package ads

import com.google.firebase.analytics.ParametersBuilder as EventParams
import app.logging.EventTracker
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import author.AuthorMangaLambda
import author.AuthorSectionLambda
import author.ListLambdas
import com.ironsource.me_2
import com.ironsource.sdk.controller.v_2
import com.mellato.comics.common.model.ComicData
import com.britevo.comics.activity.AdActivity
import com.britevo.comics.activity.RankingActivity
import com.britevo.comics.activity.SplashActivity
import com.britevo.comics.model.dto.comics.AuthorDataModel
import com.britevo.comics.model.po.ChapterPo
import app.signin.ui.ComicListItemContent
import app.ui.LambdaDispatcher
import app.ui.SwitchLambda
import app.comics.detail.ChapterClickHandler
import app.dialog.LoadingState
import app.eventlog.logReadEvent
import app.pelnefen.ComicFieldGetter as ComicFieldProvider
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.boot.ComicNavigator
import app.reader.DrawerAnchor
import app.comics.ComicDetailViewModel2
import app.comics.DownloadQueueViewModel
import app.comics.loadNextChapter
import app.comics.PurchaseViewModel2
import app.comics.InAppViewModel as PurchaseViewModel3

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class UiCallbackDispatcher(
    val captured: Any?,
    val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            // Branch 0 copies each entry of the captured map into the analytics parameter builder
            // and skips entries with a null value; for example, {a=1, b=null} adds only a.
            val eventParams = p1 as EventParams
            val bundle = (captured as LinkedHashMap<String, String?>)
            bundle.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if(value != null) { eventParams.param(key, value) }
            }
        }

        1 -> {
            v_2.j(captured as v_2, p1 as me_2)
        }

        2 -> {
            val data = p1 as ComicData
            val isActive = captured as LoadingState
            // Logs the click with two fields from ComicFieldProvider (selectors 0 and 1), then
            // hides the captured loading state and opens the reader for the comic.
            EventTracker.logEvent(
                "dialog_homevip_click_book",
                null,
                ComicFieldProvider(data, 0),
                ComicFieldProvider(data, 1),
            )
            isActive.hide()
            ComicNavigator.openReader(data.mangaId)
            Unit
        }

        3 -> {
            val data = p1 as ComicData
            // Returns pair.first, a dash, then mangaId; for example, 7 and 42 give "7-42".
            val pair = captured as Pair<*, *>
            "${pair.first}-${data.mangaId}"
        }

        4 -> {
            val payment = p1 as String
            val model = captured as PurchaseViewModel2
            // Picks the rebate multiplier for the payment channel; an unrecognised name such as
            // "card" yields 1f.
            when (payment) {
                "google" -> model.rebateResult.google
                "paypal" -> model.rebateResult.paypal
                "stripe" -> model.rebateResult.stripe
                else -> 1f
            }
        }

        5 -> {
            val payment = p1 as String
            val model = captured as PurchaseViewModel3
            // Same lookup as branch 4, but on the other purchase view model type.
            when (payment) {
                "google" -> model.rebateResult.google
                "paypal" -> model.rebateResult.paypal
                "stripe" -> model.rebateResult.stripe
                else -> 1f
            }
        }

        6 -> {
            val innerPadding = captured as PaddingValues
            // Adds innerPadding.calculateTopPadding() to p1's dp value; for example, 16 and 8 give Dp(24).
            Dp(innerPadding.calculateTopPadding().value + (p1 as Dp).value)
        }

        7 -> {
            val data = p1 as LazyListScope
            val author = captured as AuthorDataModel?
            data.item(null, null, ListLambdas.leading)
            data.item(null, null) { AuthorSectionLambda(author, 0)(this) }
            data.item(null, null) { AuthorMangaLambda(author)(this) }
            data.item(null, null) { AuthorSectionLambda(author, 1)(this) }
            data.item(null, null, ListLambdas.trailing)

            // A null author or a null manga list gives zero per-manga items, but the five fixed
            // items are still emitted.
            val items = author?.mangaList ?: emptyList()
            data.items(
                count = items.size,
                key = { SwitchLambda(19, LambdaDispatcher(24), items)(it)!! },
                contentType = SwitchLambda(20, LambdaDispatcher(25), items),
                itemContent = { ComicListItemContent(items, 1)(this, it) }
            )
            Unit
        }

        8 -> {
            val chapter = p1 as ChapterPo
            (captured as ChapterClickHandler).invoke(chapter)
            Unit
        }

        9 -> {
            val data = p1 as ComicData
            (captured as DownloadQueueViewModel).queue
                .any { it.comicData?.mangaId == data.mangaId }
        }

        10 -> {
            val scope = p1 as GraphicsLayerScope
            val state = captured as Transition<*>.TransitionAnimationState<Float, *>
            // Both calls read the same animated value v: one receives v times scope.size.width,
            // the other 1 - v. For example, v = 0.25 gives 0.75 for the second.
            val floatValue = (state.value as Number).toFloat()
            scope.translationX = floatValue * scope.size.width
            scope.alpha = 1f - (state.value as Number).toFloat()
            Unit
        }

        11 -> {
            val pair = p1 as Pair<*, *>
            val model = captured as ComicDetailViewModel2
            // pageIndex comes from pair.second and the chapter number from pair.first.
            val pageIndex = (pair.second as Number).toInt()
            val chapterNumber = pair.first as Number
            val chapterId = chapterNumber.toInt()
            // The load runs asynchronously, so the two state writes below can happen before
            // loadNextChapter finishes.
            model.viewModelScope.launch(
                block = { model.loadNextChapter(chapterId, pageIndex) }
            )
            // The UI state is updated at once with the same chapter and page values that were
            // passed to the load.
            model.chapterIndexState.intValue = chapterNumber.toInt()
            model.pageIndexState.intValue = (pair.second as Number).toInt()
            Unit
        }

        12 -> {
            val state = captured as AnchoredDraggableState<*>
            // Only the horizontal axis follows the drag offset, rounded to whole pixels; for
            // example, 12.6 gives IntOffset(13, 0).
            IntOffset(state.offset.roundToInt(), 0)
        }

        13 -> {
            val alignment = p1 as DraggableAnchorsConfig<DrawerAnchor>
            // CLOSED sits 5000 from OPEN: negative when captured equals Alignment.CenterStart,
            // positive otherwise.
            with(alignment) { DrawerAnchor.OPEN at 0.0f }
            with(alignment) {
                DrawerAnchor.CLOSED at (
                if ((captured as Alignment) == Alignment.CenterStart)
                    -5000.0f else 5000.0f
            ) }
            Unit
        }

        14 -> {
            val context = p1 as Context
            val lambda = captured as AdActivity
            // The activity's playerView must already be set, or the !! throws.
            val playerView3 = lambda.playerView!!
            playerView3.setShutterBackgroundColor(Color.Black.toArgb())
            playerView3.setBackgroundColor(Color.Black.toArgb())
            // -1 for both dimensions is MATCH_PARENT, so the view fills its parent.
            playerView3.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
            playerView3.setPlayer(ExoPlayer.Builder(context).build())
            playerView3.getPlayer()?.let { player ->
                player.addListener(lambda)
            }
            playerView3.getPlayer()?.let { player ->
                player.setRepeatMode(0)
                player.setPlayWhenReady(true)
                playerView3.setUseController(false)
                // Resize mode 0 fits the video inside the view while keeping its aspect ratio.
                playerView3.setResizeMode(0)
                val videoUrl = lambda.videoUrl
                val builder = MediaItem.Builder()
                // A null videoUrl gives the media item a null URI.
                builder.setUri(if (videoUrl != null) Uri.parse(videoUrl) else null)
                player.setMediaItem(builder.build())
                player.prepare()
            }

            // The configured view is returned to the caller.
            playerView3
        }

        15 -> {
            val data = p1 as ComicData
            val activity = captured as RankingActivity
            // The read event is logged only for the VIP ranking background, and the reader opens
            // either way.
            if (activity.bgType == "VIP") {
                logReadEvent(
                    "homepay_morebook_click",
                    bookId = ComicFieldProvider(data, 11),
                    bookName = ComicFieldProvider(data, 12),
                )
            }
            ComicNavigator.openReader(data.mangaId)
            Unit
        }

        else -> {
            // Any branch number outside 0 to 15 ends up here and finishes the captured splash
            // activity, ignoring p1.
            val splashActivity1 = captured as SplashActivity
            splashActivity1.finish()
        }
    }
}
