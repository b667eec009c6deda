/*
 * Loads one zone, chosen by key, into the per-key maps of the owning HomeViewModel. While the
 * fetch runs, dialogStates[key] is true. Afterwards, favorites[key] records whether the fetch
 * returned null, and readStatus[key] becomes true. Network calls run on Dispatchers.IO, and all
 * state writes happen after they return.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import app.billing.RequestHomeCoroutine
import app.comics.ZoneFetch
import com.mellato.comics.common.model.home.MZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 取数逻辑：Home 走聚合请求，其他区域走分区请求；最后更新缓存与状态。
 */
internal class HomeZoneLoadJob(
    private val owner: HomeViewModel,
    private val key: String
) {

    suspend operator fun invoke() {
        owner.dialogStates[key] = true
        if (key == "Home") {
            val module = withContext(Dispatchers.IO) { RequestHomeCoroutine(owner.homeRepo)() }
            owner.favorites[key] = module == null
            // A null result still produces a zone list, with MZone("Home", "Home") as its last
            // entry.
            val migratedModule = module?.home ?: MZone("Home", "Home")
            val emptyItem = listOf(migratedModule)

            val migrated = module?.zone ?: emptyList()
            // For example, zones [A, B] give [A, B, Home], and a null response gives just [Home].
            owner.loadingState.value = migrated + emptyItem

            owner.comicCache[key] = module?.home?.module
            // The cache write is launched separately, so invoke does not wait for it to finish.
            if (module != null) owner.viewModelScope.launch {
                (HomeCacheWriter(module, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }
            owner.readStatus[key] = true
            owner.dialogStates[key] = false
        } else {
            val module = withContext(Dispatchers.IO) { ZoneFetch(owner.homeRepo, key)() }
            owner.comicCache[key] = module?.module
            owner.favorites[key] = module == null
            owner.readStatus[key] = true
            owner.dialogStates[key] = false
        }
    }
}
