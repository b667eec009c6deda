package app.billing

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.page.db.PageUpdateCallable
import com.britevo.comics.model.po.DownloadRecord
import com.britevo.comics.model.po.utils.DownloadStatus

class ResetDownloadJob(
    private val chapterIdxs: IntArray,
    private val databaseHolder: DatabaseHolder,
    private val mangaId: String,
    private val uid: String
) {
    /**
     * Chapters are handled one at a time; an exception stops the rest, leaving earlier chapters
     * already written.
     */
    suspend fun run() {
        chapterIdxs.forEach { chapterIdx ->
            // Look up the existing download record of this chapter
            val downloadDao = databaseHolder.getDownloadDao()
            // Bind indexes are 1-based: 1 is mangaId, 2 is chapterIdx, 3 is uid.
            val query = RoomSQLiteQuery.c(3,
                "SELECT * FROM download_record WHERE mangaId = ? AND chapterIdx = ? AND uid = ?")
            query.G(1, mangaId)
            query.T(2, chapterIdx.toLong())
            query.G(3, uid)
            val queryDb = downloadDao.database
            queryDb.b()
            val cursor = DBUtil.b(queryDb, query, false)
            val existing: DownloadRecord? = try {
                val idIndex = CursorUtil.a(cursor, "id")
                val mangaIdIndex = CursorUtil.a(cursor, "mangaId")
                val chapterIdxIndex = CursorUtil.a(cursor, "chapterIdx")
                val pageIdxIndex = CursorUtil.a(cursor, "pageIdx")
                val uidIndex = CursorUtil.a(cursor, "uid")
                val updateTimeIndex = CursorUtil.a(cursor, "updateTime")
                val createTimeIndex = CursorUtil.a(cursor, "createTime")
                // Only the first matching row is read; no match gives null.
                if (cursor.moveToFirst()) {
                    DownloadRecord(
                        if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex),
                        cursor.getString(mangaIdIndex),
                        cursor.getInt(chapterIdxIndex),
                        cursor.getInt(pageIdxIndex),
                        cursor.getString(uidIndex),
                        cursor.getLong(updateTimeIndex),
                        cursor.getLong(createTimeIndex)
                    )
                } else {
                    null
                }
            } finally {
                // Runs even if reading a column throws, so the cursor and query are always
                // released.
                cursor.close()
                query.release()
            }
            // An existing record is written back unchanged; otherwise a new one is built from this
            // job's keys.
            val record = existing
                ?: DownloadRecord(mangaId = mangaId, chapterIdx = chapterIdx, uid = uid)

            // Store the record in its own transaction
            val insertDao = databaseHolder.getDownloadDao()
            val insertDb = insertDao.database
            insertDb.b()
            insertDb.c()
            try {
                insertDao.insertionAdapter.insert(record)
                insertDb.p()
            } finally {
                // In finally so it runs whether or not the insert throws.
                insertDb.k()
            }

            // Only NOT_DOWNLOAD pages become WAIT_DOWNLOAD; e.g. statuses [NOT_DOWNLOAD,
            // WAIT_DOWNLOAD, NOT_DOWNLOAD] update two pages and leave the other as is.
            val updated = databaseHolder.pageDao.value.loadPagesByChapter(mangaId, chapterIdx)
                .filter { it.downloadStatus == DownloadStatus.NOT_DOWNLOAD }
                .map { it.copy(downloadStatus = DownloadStatus.WAIT_DOWNLOAD) }
            val pageDao = databaseHolder.pageDao.value
            // The list is empty when no page qualifies.
            CoroutinesRoom.c(pageDao.database, PageUpdateCallable(pageDao, updated, 1))
        }
    }
}
