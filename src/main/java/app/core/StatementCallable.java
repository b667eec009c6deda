/*
 * Runs a PageDao's shared update statement, binding a key and a time, inside a transaction and
 * returns Unit.INSTANCE.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.page.db.PageDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StatementCallable implements Callable {
    // Selects which operation call() performs on owner.
    public final int kind;
    public final Object owner;
    public final long time;
    public final String key;

    /**
     * The constructor always sets kind to 1, so call() goes through its single default branch.
     */
    public StatementCallable(PageDao owner, String key, long time) {
        this.kind = 1;
        this.owner = owner;
        this.key = key;
        this.time = time;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            default:
                PageDao pageDao = (PageDao) this.owner;
                SharedSQLiteStatement sharedSQLiteStatement = pageDao.updateStatusStatement;
                RoomDatabase roomDatabase = pageDao.database;
                // The compiled statement is shared. The outer finally returns it through release()
                // even when the transaction throws, so later callers can acquire it again.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // Parameter 1 takes key and parameter 2 takes time, so the statement's
                // placeholders must expect them in that order.
                acquire.bindString(1, this.key);
                acquire.bindLong(2, this.time);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
        }
    }

}
