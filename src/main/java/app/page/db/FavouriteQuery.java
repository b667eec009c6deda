/*
 * Maps results of favourite-record queries for a FavouriteDao into one of three shapes chosen by
 * queryType: the first row as a FavouriteRecord or null (0), a Boolean from the first column of
 * the first row (1), or a list of every row (any other). Type 0 releases its RoomSQLiteQuery as
 * soon as its single read ends. The other types keep the query across calls, and finalize releases
 * it for types 1 and 2.
 */
package app.page.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.britevo.comics.model.po.FavouriteRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Reads a single favourite record (0), an existence flag (1) or a list of favourite records (other). */
public final class FavouriteQuery implements Callable {
    public final int queryType;
    public final FavouriteDao dao;
    public final RoomSQLiteQuery sql;

    public FavouriteQuery(FavouriteDao favouriteDao, RoomSQLiteQuery roomSQLiteQuery, int queryType) {
        this.queryType = queryType;
        this.dao = favouriteDao;
        this.sql = roomSQLiteQuery;
    }

    @Override
    public void finalize() throws Throwable {
        // Types 1 and 2 release here because their call closes only the cursor; type 0 has already
        // released the query in call.
        switch (this.queryType) {
            case 1:
                this.sql.release();
                return;
            case 2:
                this.sql.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        int queryType = this.queryType;
        RoomSQLiteQuery roomSQLiteQuery = this.sql;
        // Starts false so that both an empty result and a first value of 0 give false.
        boolean exists = false;
        FavouriteDao favouriteDao = this.dao;
        switch (queryType) {
            case 0:
                // Single-row path: the query is released in finally, so this instance runs once.
                Cursor cursorQuery = DBUtil.query(favouriteDao.__db, roomSQLiteQuery, false);
                try {
                    // Column lookups throw if a named column is missing from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mangaId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isLike");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updateTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createTime");
                    // Stays null when no row matches.
                    FavouriteRecord favouriteRecord = null;
                    Long lValueOf = null;
                    if (cursorQuery.moveToFirst()) {
                        if (!cursorQuery.isNull(columnIndexOrThrow)) {
                            lValueOf = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow));
                        }
                        // isLike is true for any nonzero int, matching the 1 or 0 written by
                        // EntityInserter.
                        favouriteRecord = new FavouriteRecord(lValueOf, cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4) != 0, cursorQuery.getLong(columnIndexOrThrow5), cursorQuery.getLong(columnIndexOrThrow6));
                    }
                    return favouriteRecord;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                Cursor cursorQuery2 = DBUtil.query(favouriteDao.__db, roomSQLiteQuery, false);
                try {
                    if (cursorQuery2.moveToFirst()) {
                        // Reads column 0 by position, so the SQL must put the flag or count first;
                        // a count of 3 gives true and 0 gives false.
                        if (cursorQuery2.getInt(0) != 0) {
                            exists = true;
                        }
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    // Only the cursor closes; the query is reused and later released by finalize.
                    cursorQuery2.close();
                }
            default:
                Cursor cursorQuery3 = DBUtil.query(favouriteDao.__db, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "mangaId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "uid");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "isLike");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "updateTime");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "createTime");
                    // Capacity is set to the row count; no rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery3.getCount());
                    while (cursorQuery3.moveToNext()) {
                        // A NULL id becomes a null Long rather than 0.
                        Long lValueOf2 = cursorQuery3.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow8));
                        String string = cursorQuery3.getString(columnIndexOrThrow9);
                        String string2 = cursorQuery3.getString(columnIndexOrThrow10);
                        boolean isLike = cursorQuery3.getInt(columnIndexOrThrow11) != 0;
                        arrayList.add(new FavouriteRecord(lValueOf2, string, string2, isLike, cursorQuery3.getLong(columnIndexOrThrow12), cursorQuery3.getLong(columnIndexOrThrow13)));
                    }
                    return arrayList;
                } finally {
                    // The query stays open so this instance can run again.
                    cursorQuery3.close();
                }
        }
    }
}
