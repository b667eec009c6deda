/*
 * For each chapter index, makes sure a download record exists for the manga and user, then marks
 * that chapter's not-downloaded pages as waiting to download. A raw Room query on manga id,
 * chapter index and uid reads the record. If none is found, a fresh one is built, and either way
 * the record is inserted in its own transaction. Pages are then loaded, filtered, copied with the
 * new status and written through PageUpdateCallable. Chapters run one at a time in array order, so
 * an exception stops the remaining ones.
 */
package app.billing

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.page.db.PageUpdateCallable
import com.britevo.comics.model.po.DownloadRecord
import com.britevo.comics.model.po.utils.DownloadStatus

class ResetDownloadJob(
    private val chapterIdxs: IntArray,
    private val databaseHolder: DatabaseHolder,
    private val mangaId: String,
    private val uid: String
) {
    suspend fun run() {
        chapterIdxs.forEach { chapterIdx ->
            // Look up the existing download record of this chapter
            val downloadDao = databaseHolder.getDownloadDao()
            // The 3 passed to acquire is the placeholder count, and the bind indexes below are
            // 1-based.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM download_record WHERE mangaId = ? AND chapterIdx = ? AND uid = ?", 3)
            query.bindString(1, mangaId)
            query.bindLong(2, chapterIdx.toLong())
            query.bindString(3, uid)
            val queryDb = downloadDao.database
            // This blocking query must not run while a suspending Room transaction is active on
            // this database.
            queryDb.assertNotSuspendingTransaction()
            val cursor = query(queryDb, query, false, null)
            val existing: DownloadRecord? = try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val mangaIdIndex = getColumnIndexOrThrow(cursor, "mangaId")
                val chapterIdxIndex = getColumnIndexOrThrow(cursor, "chapterIdx")
                val pageIdxIndex = getColumnIndexOrThrow(cursor, "pageIdx")
                val uidIndex = getColumnIndexOrThrow(cursor, "uid")
                val updateTimeIndex = getColumnIndexOrThrow(cursor, "updateTime")
                val createTimeIndex = getColumnIndexOrThrow(cursor, "createTime")
                // Only the first row is used, and an empty cursor yields null; a null id column
                // becomes a null id.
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
                // Cursor and query are released even when a column lookup throws.
                cursor.close()
                query.release()
            }
            // The other fields of a new record come from its constructor defaults.
            val record = existing
                ?: DownloadRecord(mangaId = mangaId, chapterIdx = chapterIdx, uid = uid)

            // Store the record in its own transaction
            val insertDao = databaseHolder.getDownloadDao()
            val insertDb = insertDao.database
            insertDb.assertNotSuspendingTransaction()
            insertDb.beginTransaction()
            try {
                insertDao.insertionAdapter.insert(record)
                insertDb.setTransactionSuccessful()
            } finally {
                insertDb.endTransaction()
            }

            // Only NOT_DOWNLOAD pages change; pages in other statuses are left out of the update
            // entirely.
            val updated = databaseHolder.pageDao.value.getPages(mangaId, chapterIdx)
                .filter { it.downloadStatus == DownloadStatus.NOT_DOWNLOAD }
                .map { it.copy(downloadStatus = DownloadStatus.WAIT_DOWNLOAD) }
            val pageDao = databaseHolder.pageDao.value
            CoroutinesRoom.execute(pageDao.database, true, PageUpdateCallable(pageDao, ArrayList(updated), 1))
        }
    }
}
