/*
 * Runs one Room database operation, chosen by kind, against the DAO in owner, using argument as
 * the payload. Kinds 6, 8, 10 and 12 insert an entity or list inside a transaction. Kinds 9 and 11
 * delete rows whose mangaId is in a string list. Kind 7 maps every row of a query to ChapterPo,
 * and any other kind reads at most one PurchaseRecord. Writes return Unit.INSTANCE and reads
 * return the mapped result. Each case casts owner and argument without checking, so the caller
 * must pair kind with matching types.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.comics.MainDatabase_Impl;
import com.britevo.comics.model.po.ChapterPo;
import com.britevo.comics.model.po.ComicsPo;
import com.britevo.comics.model.po.FavouriteRecord;
import com.britevo.comics.model.po.PurchaseRecord;

import app.page.db.ChapterDao;
import app.page.db.ComicDao;
import app.page.db.DownloadDao;
import app.page.db.FavouriteDao;
import app.page.db.IntListDao;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DatabaseCallable implements Callable {
    // Selects which operation call() performs on owner and argument.
    public final int kind;
    /**
     * The DAO that supplies the database and adapters: ChapterDao for 6 and 7, ComicDao for 8,
     * DownloadDao for 9, FavouriteDao for 10 and 11, IntListDao for 12 and the default.
     */
    public final Object owner;
    /**
     * Either an entity, an ArrayList of entities or mangaId strings, or a RoomSQLiteQuery for kind
     * 7 and the default.
     */
    public final Object argument;

    public DatabaseCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 6 through 12 have their own case, so every other value, including 0, reaches the
        // single-row PurchaseRecord read in default.
        switch (this.kind) {
            case 6:
                ChapterDao chapterDao = (ChapterDao) this.owner;
                RoomDatabase roomDatabase = chapterDao.database;
                // setTransactionSuccessful() is reached only when insert returns normally, while endTransaction() runs on every path,
                // including when insert throws. Kinds 8, 10 and 12 follow the same shape.
                roomDatabase.beginTransaction();
                try {
                    chapterDao.chapterInserter.insert((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 7:
                MainDatabase_Impl mainDatabase_Impl = ((ChapterDao) this.owner).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(mainDatabase_Impl, roomSQLiteQuery, false);
                try {
                    // Column indices are looked up by name once, before the loop, and a missing
                    // column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int mangaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mangaId");
                    int chapterIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterIdx");
                    int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");
                    int chapterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterType");
                    int chapterPricesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPrices");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    // The list is presized to the cursor's row count, so it holds exactly one
                    // ChapterPo per row.
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only id turns SQL NULL into a null Long; every other column is read
                        // straight into its primitive or String field.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        int chapterIdx = cursor.getInt(chapterIdxIndex);
                        int chapterPrices = cursor.getInt(chapterPricesIndex);
                        arrayList2.add(new ChapterPo(id, cursor.getString(mangaIdIndex), chapterIdx, cursor.getString(chapterNameIndex), cursor.getString(chapterTypeIndex), chapterPrices, cursor.getLong(updateTimeIndex), cursor.getLong(createTimeIndex)));
                    }
                    return arrayList2;
                } finally {
                    // Closing the cursor and releasing the query happen even when mapping throws,
                    // so the caller must not use the query again after call().
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            case 8:
                ComicDao comicDao = (ComicDao) this.owner;
                RoomDatabase roomDatabase2 = comicDao.__db;
                roomDatabase2.beginTransaction();
                try {
                    comicDao.__insertionAdapterOfComicsPo.insert((ComicsPo) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 9:
                // Builds one placeholder per id, e.g. three ids give "DELETE FROM download_record
                // WHERE mangaId IN (?,?,?)".
                StringBuilder builder = StringUtil.newStringBuilder().append("DELETE FROM download_record WHERE mangaId IN (");
                ArrayList arrayList3 = (ArrayList) this.argument;
                StringUtil.appendPlaceholders(builder, arrayList3.size());
                builder.append(")");
                String sql = builder.toString();
                DownloadDao downloadDao = (DownloadDao) this.owner;
                RoomDatabase roomDatabase3 = downloadDao.database;
                // The statement is compiled and bound before the transaction begins, so only
                // executeUpdateDelete runs inside it.
                SupportSQLiteStatement statement = roomDatabase3.compileStatement(sql);
                // SQLite bind indices start at 1, so the n-th list element fills the n-th
                // placeholder.
                int index = 1;
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    String str = (String) it3.next();
                    statement.bindString(index, str);
                    index++;
                }
                // Execution and setTransactionSuccessful() run inside the same try, so endTransaction() still runs when the delete
                // throws.
                roomDatabase3.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            case 10:
                FavouriteDao favouriteDao = (FavouriteDao) this.owner;
                RoomDatabase roomDatabase4 = favouriteDao.database;
                roomDatabase4.beginTransaction();
                try {
                    favouriteDao.insertAdapter.insert((FavouriteRecord) this.argument);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
            case 11:
                // Same shape as kind 9, but the rows are deleted from favourite_record.
                StringBuilder builder2 = StringUtil.newStringBuilder().append("DELETE FROM favourite_record WHERE mangaId IN (");
                ArrayList arrayList4 = (ArrayList) this.argument;
                StringUtil.appendPlaceholders(builder2, arrayList4.size());
                builder2.append(")");
                String sql2 = builder2.toString();
                FavouriteDao favouriteDao2 = (FavouriteDao) this.owner;
                RoomDatabase roomDatabase5 = favouriteDao2.database;
                SupportSQLiteStatement statement2 = roomDatabase5.compileStatement(sql2);
                int index2 = 1;
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    String str2 = (String) it4.next();
                    statement2.bindString(index2, str2);
                    index2++;
                }
                roomDatabase5.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    roomDatabase5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase5.endTransaction();
                }
            case 12:
                IntListDao intListDao = (IntListDao) this.owner;
                RoomDatabase roomDatabase6 = intListDao.database;
                roomDatabase6.beginTransaction();
                try {
                    intListDao.insertAdapter.insert((PurchaseRecord) this.argument);
                    roomDatabase6.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase6.endTransaction();
                }
            // Reads a PurchaseRecord through the IntListDao's query. Like kind 7, it closes the
            // cursor and releases the query in finally.
            default:
                IntListDao intListDao2 = (IntListDao) this.owner;
                RoomDatabase roomDatabase7 = intListDao2.database;
                RoomSQLiteQuery roomSQLiteQuery2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(roomDatabase7, roomSQLiteQuery2, false);
                try {
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "uid");
                    int purchaseMangaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "mangaId");
                    int purchasedChapterIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "purchasedChapterIdx");
                    int purchaseUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "updateTime");
                    int purchaseCreateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "createTime");
                    PurchaseRecord purchaseRecord = null;
                    // Only the first row is mapped and any further rows are ignored.
                    if (cursor2.moveToFirst()) {
                        Long purchaseId = cursor2.isNull(purchaseIdIndex) ? null : Long.valueOf(cursor2.getLong(purchaseIdIndex));
                        String uid = cursor2.getString(uidIndex);
                        String mangaId = cursor2.getString(purchaseMangaIdIndex);
                        // The purchased chapter indices are stored as a single string and turned
                        // into a List<Integer> by the DAO's converter.
                        List<Integer> purchasedChapters = intListDao2.intListConverter.from(cursor2.getString(purchasedChapterIdxIndex));
                        long updateTime = cursor2.getLong(purchaseUpdateTimeIndex);
                        long createTime = cursor2.getLong(purchaseCreateTimeIndex);
                        purchaseRecord = new PurchaseRecord(purchaseId, uid, mangaId, purchasedChapters, updateTime, createTime);
                    }
                    // Stays null when the query returns no rows.
                    return purchaseRecord;
                } finally {
                    cursor2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
