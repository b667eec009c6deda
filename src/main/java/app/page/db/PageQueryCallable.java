/*
 * Runs a bound Room query and turns its cursor into a list. Mode 0 builds one PagePo per row of
 * the page table, and any other mode collects the first column as strings. The DAO supplies the
 * database and the converter for download status text. Each call opens and closes its own cursor
 * over the same bound query.
 */
package app.page.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.britevo.comics.model.po.PagePo;
import com.britevo.comics.model.po.utils.DownloadStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PageQueryCallable implements Callable {
    public final int mode;
    public final PageDao dao;
    public final RoomSQLiteQuery query;

    public PageQueryCallable(PageDao pageDao, RoomSQLiteQuery statement, int i) {
        this.mode = i;
        this.dao = pageDao;
        this.query = statement;
    }


    /**
     * Hands the query back to Room's pool once the garbage collector reclaims this callable.
     */
    @Override
    public void finalize() throws Throwable {
        this.query.release();
        super.finalize();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Mode 0 maps full page rows, any other mode reads the first column as strings
        switch (this.mode) {
            case 0: {
                PageDao pageDao = this.dao;
                // The third argument false tells DBUtil not to copy the cursor before returning
                // it.
                Cursor cursor = DBUtil.query(pageDao.database, this.query, false);
                try {
                    // Column indexes are resolved by name once, before the loop; a missing column
                    // throws instead of reading a wrong position.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int mangaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mangaId");
                    int chapterIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterIdx");
                    int pageIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageIdx");
                    int pageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageUrl");
                    int localUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localUrl");
                    int fileLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileLength");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    // getCount sizes the list up front; an empty result gives an empty list.
                    ArrayList pages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id and localUrl are the only columns checked for NULL and read as null;
                        // every other column is read directly.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String mangaId = cursor.getString(mangaIdIndex);
                        int chapterIdx = cursor.getInt(chapterIdxIndex);
                        int pageIdx = cursor.getInt(pageIdxIndex);
                        String pageUrl = cursor.getString(pageUrlIndex);
                        String localUrl = cursor.isNull(localUrlIndex) ? null : cursor.getString(localUrlIndex);
                        long fileLength = cursor.getLong(fileLengthIndex);
                        // downloadStatus is stored as text and turned into a DownloadStatus
                        // through the DAO's converter.
                        DownloadStatus downloadStatus = pageDao.downloadStatusConverter.from(cursor.getString(downloadStatusIndex));
                        long updateTime = cursor.getLong(updateTimeIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        // Constructor arguments follow the column order read above.
                        pages.add(new PagePo(id, mangaId, chapterIdx, pageIdx, pageUrl, localUrl, fileLength, downloadStatus, updateTime, createTime));
                    }
                    return pages;
                } finally {
                    // The query stays bound for finalize to release: a flow runs it again on each
                    // change of its tables.
                    cursor.close();
                }
            }
            default: {
                PageDao pageDao = this.dao;
                Cursor cursor = DBUtil.query(pageDao.database, this.query, false);
                try {
                    ArrayList values = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only index 0 is read, so this mode suits single-column queries.
                        values.add(cursor.getString(0));
                    }
                    return values;
                } finally {
                    // The query stays bound for finalize to release: a flow runs it again on each
                    // change of its tables.
                    cursor.close();
                }
            }
        }
    }
}
