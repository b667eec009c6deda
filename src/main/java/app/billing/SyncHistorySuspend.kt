/*
 * Downloads a user's read history and stores it locally, one row for each entry that has a
 * last-read position. It does nothing for a null user id. It returns without saving when the
 * request fails, parses to null or holds no data. The call runs blocking on the IO dispatcher, and
 * executeOrNull falls back to parsing the error body as the expected Result type.
 */
package app.billing

import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.comics.ReadHistoryModel
import com.britevo.comics.model.po.ReadHistory
import app.prefs.AppPrefs
import util.ActivityTracker
import app.util.AppLog
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

suspend fun syncHistorySuspend(userId: String?, repository: ComicRepository) {
  val uid = userId ?: return
  val dealType = AppPrefs.userABItem.value as String? ?: "A"
  val region = runCatching { ActivityTracker.getRegion() }.getOrNull()
  val call = repository.comicApi.getHistoryList(uid, null, dealType, region)
  val historyResp = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()

  // A missing response, an unparseable body or null data all collapse to an empty list.
  val historyData = historyResp.executeOrNull<Result<List<ReadHistoryModel>>>(call)?.data ?: emptyList()

  if (historyData.isEmpty()) return

  // Entries without a last-read position are skipped.
  val rows = historyData.mapNotNull { item ->
    val lastLook = item.lastLookObj ?: return@mapNotNull null
    // historyTime is used for both the create and the update time of the row.
    ReadHistory(
      mangaId = item.mangaId,
      uid = uid,
      chapterIdx = lastLook.chapterNum,
      pageIdx = lastLook.imgNum,
      createTime = item.historyTime,
      updateTime = item.historyTime
    )
  }
  repository.chapterHistory.saveAll(rows)
}

// Returns the body, or else the error body parsed as the same type.
private inline fun <reified T : Any> Response<T>?.executeOrNull(originalCall: Call<*>): T? {
  val directBody = this?.body()
  if (directBody != null) return directBody
  val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<T>(object : TypeToken<T>() {}.type)
  val errorBody = this?.errorBody() ?: return null
  return runCatching { adapter.fromJson(errorBody.source()) }
    .onFailure { AppLog.error("[API ERROR] ${originalCall}: ${it.message}", it) }
    .getOrNull()
}
