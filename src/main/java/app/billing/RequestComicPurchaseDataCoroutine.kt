/*
 * Returns the chapters a user has bought for one comic and keeps a local purchase_record row in
 * step with the server. It reads the local row first and then calls the server. If the server
 * gives a body or a decodable error body, that result is written back and returned. Otherwise the
 * stored list, or an empty list, is returned. It returns null only when there is no current user
 * id.
 */
package app.billing

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.ComicPurchaseDetailReqModel
import com.britevo.comics.model.dto.ComicPurchaseDetailRespModel
import com.britevo.comics.model.po.PurchaseRecord

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.dispatch.HashCombiner as Outlines
import app.core.DatabaseCallable as DaoCallable
import app.util.AppLog as Logger

/**
 * 查詢漫畫已購買的章節
 * 沒有使用者 id 時回傳 null
 * */
class RequestComicPurchaseDataCoroutine(
    private val repository: ComicRepository,
    private val mangaId: String
) {
    suspend operator fun invoke(): List<*>? {
        val uid = Outlines.currentUserId(Unit) ?: return null
        val reqModel = ComicPurchaseDetailReqModel(mangaId, uid)
        val goodsDao = repository.goodsDao
        // The 2 is the argument count; indices 1 and 2 bind uid and mangaId below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM purchase_record WHERE uid = ? AND mangaId = ?", 2)
        query.bindString(1, uid)
        query.bindString(2, mangaId)
        // The local row is read before the network call so that it can serve as the fallback and
        // decide between insert and update below.
        val purchaseRecord = CoroutinesRoom.execute(
            goodsDao.db, false, CancellationSignal(), DaoCallable(13, goodsDao, query)
        ) as PurchaseRecord?
        // 從 server 查詢
        val call = repository.comicApi.getPurchaseDetail(reqModel)
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // 沒有 body 時嘗試解析 error body
        val model = response?.body() ?: run {
            val type: Type = ComicPurchaseDetailRespModel::class.java
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<ComicPurchaseDetailRespModel>(type)
            response?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> Logger.error("[API ERROR] ${call.toString()}: ${e.message}", e) }
                    .getOrNull()
            }
        }
        // or 否則從 local db 判斷有購買過嗎
        if (model == null) {
            return purchaseRecord?.purchasedChapterIdx ?: emptyList<Int>()
        }
        // 取出有購買過的話存入並且回傳要的購買資料
        val buyChapters = model.buyChapters
        if (purchaseRecord == null) {
            val record = PurchaseRecord(mangaId = mangaId, uid = uid, purchasedChapterIdx = buyChapters)
            // 紀錄到 local db
            val dao = repository.goodsDao
            CoroutinesRoom.execute(dao.db, true, DaoCallable(12, dao, record))
        } else {
            // Keeps the row's other fields and sets updateTime to the current time in epoch
            // milliseconds.
            val record = purchaseRecord.copy(purchasedChapterIdx = buyChapters, updateTime = System.currentTimeMillis())
            // 紀錄到 local db
            val dao = repository.goodsDao
            CoroutinesRoom.execute(dao.db, true, DaoCallable(12, dao, record))
        }
        // 回傳購買結果
        return buyChapters
    }
}
