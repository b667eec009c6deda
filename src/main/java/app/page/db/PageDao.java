/*
 * Room data access for the page table. The constructor builds two shared update statements, mode 0
 * for download status and mode 1 for local file path and length, plus an insert adapter. Reads and
 * writes run as suspend calls through CoroutinesRoom.execute, and the callables keep this DAO to
 * reach its database, statements and converter.
 */
package app.page.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.core.StatementCallable;

import com.britevo.comics.MainDatabase_Impl;
import com.britevo.comics.model.po.converter.DownloadStatusConverter;

public final class PageDao {
    public final DownloadStatusConverter downloadStatusConverter = new DownloadStatusConverter();
    public final MainDatabase_Impl database;
    public final ComicInsertionAdapter insertAdapter;
    public final PageStatusStatement updateFileStatement;
    public final PageStatusStatement updateStatusStatement;

    public PageDao(MainDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ComicInsertionAdapter(this, database);

        this.updateStatusStatement = new PageStatusStatement(database, 0);
        this.updateFileStatement = new PageStatusStatement(database, 1);

    }

    public final Object loadPagesByChapter(String mangaId, int chapterIdx, kotlin.coroutines.Continuation<? super java.util.List<com.britevo.comics.model.po.PagePo>> continuation) {
        // The SQL names chapterIdx first, so it binds at index 1 and mangaId at index 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE chapterIdx = ? AND mangaId = ?", 2);
        query.bindLong(1, chapterIdx);
        query.bindString(2, mangaId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        PageQueryCallable callable = new PageQueryCallable(this, query, 0);
        // false runs the read without a wrapping transaction; the cancellation signal lets Room
        // stop the query when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }


    public final Object updatePageFile(long id, String localUrl, kotlin.coroutines.Continuation continuation) {
        StatementCallable callable = new StatementCallable(this, localUrl, id);
        // true runs the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

}
