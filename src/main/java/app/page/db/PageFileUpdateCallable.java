/*
 * Writes a page's local file path and file length by id, using the DAO's shared file-update
 * statement inside a transaction, and returns Unit to the coroutine wrapper.
 */
package app.page.db;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PageFileUpdateCallable implements Callable {
    public PageFileUpdateCallable(PageDao pageDao, String localUrl, long fileLength, long id) {
        this.dao = pageDao;
        this.localUrl = localUrl;
        this.fileLength = fileLength;
        this.id = id;

    }

    public final PageDao dao;
    public final String localUrl;
    public final long fileLength;
    public final long id;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PageDao pageDao = this.dao;
        SharedSQLiteStatement updateStatement = pageDao.updateFileStatement;

        // Binding order follows the mode 1 SQL: localUrl at 1, fileLength at 2, then id at 3.
        SupportSQLiteStatement statement = updateStatement.acquire();
        statement.bindString(1, this.localUrl);
        statement.bindLong(2, this.fileLength);
        statement.bindLong(3, this.id);
        try {
            pageDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the update; if executeUpdateDelete
                // throws, endTransaction rolls it back.
                pageDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                pageDao.database.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back to the shared pool even when the
            // transaction fails, so later callers can acquire it again.
            updateStatement.release(statement);
        }
    }


}
