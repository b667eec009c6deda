/*
 * Holds the app-wide map of notices by key and shows one as a popup banner. Each value from the
 * default channel flow starts a reload that writes into the map. showNotice derives the notice for
 * its key, works out visibility again whenever that notice changes, and draws the content inside
 * an animated popup.
 */
package app.purchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Popup
import com.britevo.comics.model.dto.config.NoticeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.api.ConfigApi
import app.boot.ChannelStore

object NoticeBanner : CoroutineScope {
    override val coroutineContext = Dispatchers.Default

    /**
     * This is a snapshot-state map, so writes from NoticeLoader recompose any showNotice that
     * reads the same key.
     */
    val notices = mutableStateMapOf<String, NoticeModel>()

    val api: Lazy<ConfigApi> = com.facebook.appevents.i.r(ConfigApi::class.java, null, 6)

    /**
     * Runs on first access of the object, and each channel emission starts one load on
     * Dispatchers.Default.
     */
    init {
        ChannelStore.defaultChannel.onEach {
            NoticeLoader.load(it)
        }.launchIn(this)
    }

    @Composable
    fun showNotice(key: String) {
        val visible = remember { mutableStateOf(false) }
        val noticeState = remember { derivedStateOf { notices[key] } }
        val context = LocalContext.current

        // The effect is keyed on the notice value, so a new or replaced notice for this key
        // restarts it and visibility is checked again.
        LaunchedEffect(noticeState.value) {
            NoticeVisibilityUpdater(noticeState, key, visible).update()
        }

        Popup {
            AnimatedVisibility(visible = visible.value) {
                with(NoticeBannerContent(context, visible, noticeState, key)) { Content() }
            }
        }
    }

}
