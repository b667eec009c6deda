/*
 * Maps rows of the comic table to ComicsPo objects for a ComicDao, reading either the first row
 * only (type 0) or every row (any other type). Column positions are looked up by name once per
 * call, then each row becomes a ComicsPo, with the category text parsed into a list by the DAO's
 * StringListConverter. Type 0 releases its RoomSQLiteQuery as soon as its read ends, while other
 * types keep it for repeated calls and only type 1 releases it, in finalize.
 */
package app.page.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.britevo.comics.model.po.ComicsPo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads comics: 0 = a single comic (or null), other = a list of comics. */
public final class ComicsQuery implements Callable {
    public final int queryType;
    public final ComicDao dao;
    public final RoomSQLiteQuery sql;

    public ComicsQuery(ComicDao comicDao, RoomSQLiteQuery roomSQLiteQuery, int queryType) {
        this.queryType = queryType;
        this.dao = comicDao;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public void finalize() throws Throwable {
        // Only type 1 releases here, because its call can run repeatedly and closes only the
        // cursor; type 0 has already released the query in call.
        switch (this.queryType) {
            case 1:
                this.sql.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        int queryType = this.queryType;
        RoomSQLiteQuery roomSQLiteQuery = this.sql;
        ComicDao comicDao = this.dao;
        switch (queryType) {
            case 0:
                // The false flag asks Room not to copy the cursor first; the cursor must be closed
                // by this method.
                Cursor cursorQuery = DBUtil.query(comicDao.__db, roomSQLiteQuery, false);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, so a schema mismatch fails before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mangaId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cover");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "author");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "authorId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "avatar");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sketch");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "category");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "vipBook");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createTime");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updateTime");
                    // Stays null when the cursor is empty, so a missing comic gives null rather
                    // than an exception.
                    ComicsPo comicsPo = null;
                    Long lValueOf = null;
                    if (cursorQuery.moveToFirst()) {
                        // id is nullable: SQL NULL becomes a null Long instead of the 0 that
                        // getLong would give.
                        if (!cursorQuery.isNull(columnIndexOrThrow)) {
                            lValueOf = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow));
                        }
                        String string = cursorQuery.getString(columnIndexOrThrow2);
                        String string2 = cursorQuery.getString(columnIndexOrThrow3);
                        String string3 = cursorQuery.getString(columnIndexOrThrow4);
                        String string4 = cursorQuery.getString(columnIndexOrThrow5);
                        String string5 = cursorQuery.getString(columnIndexOrThrow6);
                        String string6 = cursorQuery.getString(columnIndexOrThrow7);
                        String string7 = cursorQuery.getString(columnIndexOrThrow8);
                        String string8 = cursorQuery.getString(columnIndexOrThrow9);
                        // Category is stored as one string and split into a list by the converter.
                        List<String> list = comicDao.converter.from(cursorQuery.getString(columnIndexOrThrow10));
                        // SQLite has no boolean type; any nonzero int, such as 1 or 2, reads as
                        // true and 0 as false.
                        boolean vipBook = cursorQuery.getInt(columnIndexOrThrow11) != 0;
                        comicsPo = new ComicsPo(lValueOf, string, string2, string3, string4, string5, string6, string7, string8, list, vipBook, cursorQuery.getLong(columnIndexOrThrow12), cursorQuery.getLong(columnIndexOrThrow13));
                    }
                    return comicsPo;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            default:
                // List path: the query is not released here, so the same instance can run again.
                Cursor cursorQuery2 = DBUtil.query(comicDao.__db, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "mangaId");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "name");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "cover");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "author");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "authorId");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "avatar");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "description");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "sketch");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "category");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "vipBook");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "createTime");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "updateTime");
                    // Capacity is set to the row count to avoid regrowing; an empty result gives
                    // an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery2.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while (cursorQuery2.moveToNext()) {
                        // Same nullable id handling as the single-row path.
                        Long lValueOf2 = cursorQuery2.isNull(columnIndexOrThrow14) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow14));
                        String string9 = cursorQuery2.getString(columnIndexOrThrow15);
                        String string10 = cursorQuery2.getString(columnIndexOrThrow16);
                        String string11 = cursorQuery2.getString(columnIndexOrThrow17);
                        String string12 = cursorQuery2.getString(columnIndexOrThrow18);
                        String string13 = cursorQuery2.getString(columnIndexOrThrow19);
                        String string14 = cursorQuery2.getString(columnIndexOrThrow20);
                        String string15 = cursorQuery2.getString(columnIndexOrThrow21);
                        String string16 = cursorQuery2.getString(columnIndexOrThrow22);
                        List<String> list2 = comicDao.converter.from(cursorQuery2.getString(columnIndexOrThrow23));
                        boolean vipBook = cursorQuery2.getInt(columnIndexOrThrow24) != 0;
                        long createTime = cursorQuery2.getLong(columnIndexOrThrow25);
                        long updateTime = cursorQuery2.getLong(columnIndexOrThrow26);
                        arrayList.add(new ComicsPo(lValueOf2, string9, string10, string11, string12, string13, string14, string15, string16, list2, vipBook, createTime, updateTime));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed; the query stays alive for the next run.
                    cursorQuery2.close();
                }
        }
    }
}
