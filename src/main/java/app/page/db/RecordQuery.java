/*
 * Maps rows from a DownloadDao's queries into one of four lists chosen by queryType:
 * DownloadRecord objects (0), ChapterPo objects (1), PagePo objects (2), or the first column of
 * each row as a String (any other). Each call runs its query, looks column positions up by name
 * once, turns every row into a list element and closes the cursor, leaving the RoomSQLiteQuery
 * open so the same instance can run again. The query is released only in finalize, which does so
 * for every type. PagePo rows use the DAO's converter to turn the stored status text into a
 * DownloadStatus.
 */
package app.page.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.britevo.comics.model.po.ChapterPo;
import com.britevo.comics.model.po.DownloadRecord;
import com.britevo.comics.model.po.PagePo;
import com.britevo.comics.model.po.utils.DownloadStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Reads download records (0), chapters (1), pages (2) or the first column as strings (other). */
public final class RecordQuery implements Callable {
    public final int queryType;
    public final DownloadDao dao;
    public final RoomSQLiteQuery sql;

    public RecordQuery(DownloadDao downloadDao, RoomSQLiteQuery roomSQLiteQuery, int queryType) {
        this.queryType = queryType;
        this.dao = downloadDao;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Every branch releases, so for any type the pooled query goes back to Room once this
        // object is finalized; call never releases it.
        switch (this.queryType) {
            case 0:
                this.sql.release();
                break;
            case 1:
                this.sql.release();
                break;
            case 2:
                this.sql.release();
                break;
            default:
                this.sql.release();
                break;
        }
    }

    @Override
    public final Object call() {
        int queryType = this.queryType;
        RoomSQLiteQuery roomSQLiteQuery = this.sql;
        DownloadDao downloadDao = this.dao;
        switch (queryType) {
            case 0:
                // Download records: every row becomes one DownloadRecord.
                Cursor cursorQuery = DBUtil.query(downloadDao.__db, roomSQLiteQuery, false);
                try {
                    // Column lookups throw IllegalArgumentException if a named column is missing,
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mangaId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterIdx");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pageIdx");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updateTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createTime");
                    // Capacity is set to the row count; an empty result gives an empty list.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Arguments follow the column order id, mangaId, chapterIdx, pageIdx, uid,
                        // updateTime, createTime, the same order EntityInserter binds; a NULL id
                        // becomes null.
                        arrayList.add(new DownloadRecord(cursorQuery.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow)), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4), cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getLong(columnIndexOrThrow6), cursorQuery.getLong(columnIndexOrThrow7)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            case 1:
                // Chapters: every row becomes one ChapterPo.
                Cursor cursorQuery2 = DBUtil.query(downloadDao.__db, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "mangaId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "chapterIdx");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "chapterName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "chapterType");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "chapterPrices");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "updateTime");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "createTime");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        // chapterIdx and chapterPrices come back as ints and the two times as
                        // longs; a NULL id becomes null.
                        arrayList2.add(new ChapterPo(cursorQuery2.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow8)), cursorQuery2.getString(columnIndexOrThrow9), cursorQuery2.getInt(columnIndexOrThrow10), cursorQuery2.getString(columnIndexOrThrow11), cursorQuery2.getString(columnIndexOrThrow12), cursorQuery2.getInt(columnIndexOrThrow13), cursorQuery2.getLong(columnIndexOrThrow14), cursorQuery2.getLong(columnIndexOrThrow15)));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                }
            case 2:
                // Pages: every row becomes one PagePo.
                Cursor cursorQuery3 = DBUtil.query(downloadDao.__db, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "id");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "mangaId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "chapterIdx");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "pageIdx");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "pageUrl");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "localUrl");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "fileLength");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "downloadStatus");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "updateTime");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "createTime");
                    ArrayList arrayList3 = new ArrayList(cursorQuery3.getCount());
                    while (cursorQuery3.moveToNext()) {
                        Long lValueOf = cursorQuery3.isNull(columnIndexOrThrow16) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow16));
                        String string = cursorQuery3.getString(columnIndexOrThrow17);
                        int chapterIdx = cursorQuery3.getInt(columnIndexOrThrow18);
                        int pageIdx = cursorQuery3.getInt(columnIndexOrThrow19);
                        String string2 = cursorQuery3.getString(columnIndexOrThrow20);
                        // localUrl is checked for NULL explicitly and read as null in that case.
                        String string3 = cursorQuery3.isNull(columnIndexOrThrow21) ? null : cursorQuery3.getString(columnIndexOrThrow21);
                        // fileLength is read as a long, so lengths beyond the int range keep their
                        // value.
                        long fileLength = cursorQuery3.getLong(columnIndexOrThrow22);
                        // downloadStatus is stored as text and turned into a DownloadStatus by the
                        // DAO's converter.
                        DownloadStatus status = downloadDao.converter.from(cursorQuery3.getString(columnIndexOrThrow23));
                        arrayList3.add(new PagePo(lValueOf, string, chapterIdx, pageIdx, string2, string3, fileLength, status, cursorQuery3.getLong(columnIndexOrThrow24), cursorQuery3.getLong(columnIndexOrThrow25)));
                    }
                    return arrayList3;
                } finally {
                    cursorQuery3.close();
                }
            default:
                // Default path reads column 0 by position, so the SQL must select the wanted text
                // column first.
                Cursor cursorQuery4 = DBUtil.query(downloadDao.__db, roomSQLiteQuery, false);
                try {
                    // No rows gives an empty list; each row adds one string.
                    ArrayList arrayList4 = new ArrayList(cursorQuery4.getCount());
                    while (cursorQuery4.moveToNext()) {
                        arrayList4.add(cursorQuery4.getString(0));
                    }
                    return arrayList4;
                } finally {
                    // Only the cursor closes; the query is left for finalize to release.
                    cursorQuery4.close();
                }
        }
    }
}
