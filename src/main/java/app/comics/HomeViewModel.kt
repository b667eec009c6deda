/*
 * Holds the home screen's observable state maps. On construction it starts two jobs: an initial
 * home load, and a collector that passes each default channel value to a navigation callback.
 */
package app.comics

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ComicApiHolder
import app.dialog.DialogHost
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 首页 ViewModel - 管理首页状态和数据加载
 */
class HomeViewModel(
    val homeRepo: ComicApiHolder,
    @JvmField val dialogManager: DialogHost
) : ViewModel() {

    val dialogStates = mutableStateMapOf<Any, Any>()
    val downloadProgress = mutableStateMapOf<Any, Any>()
    val favorites = mutableStateMapOf<Any, Any>()
    val readStatus = mutableStateMapOf<Any, Any>()
    val comicCache = mutableStateMapOf<Any, Any?>()
    val loadingState = mutableStateOf<Any?>(null)

    /**
     * Both jobs run in viewModelScope, so they are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch(block = LoadHomeAction(this@HomeViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        app.boot.ChannelStore.defaultChannel.onEach(HomeZoneNavigateLambda(this)::invoke).launchIn(viewModelScope)
    }

    val bannerIndices: List<Int> = listOf(3, 5)
}
