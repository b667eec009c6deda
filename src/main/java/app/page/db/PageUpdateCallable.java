/*
 * Runs one of two page-table writes in a transaction. Mode 0 resets the pages of the listed manga
 * ids, and any other mode inserts the list through the DAO's insert adapter. Either way it returns
 * Unit to the coroutine wrapper.
 */
package app.page.db;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PageUpdateCallable implements Callable {
    public final int mode;
    public final PageDao dao;
    public final ArrayList values;

    public PageUpdateCallable(PageDao dao, ArrayList values, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.values = values;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                // Resets the pages of the given mangas to not downloaded
                StringBuilder builder = new StringBuilder("UPDATE page SET localUrl = NULL, downloadStatus = 'NOT_DOWNLOAD' WHERE mangaId IN (");
                ArrayList mangaIds = this.values;
                // One placeholder per id: three ids give IN (?,?,?), and an empty list gives IN
                // ().
                StringUtil.appendPlaceholders(builder, mangaIds.size());
                String sql = builder.append(")").toString();
                RoomDatabase database = this.dao.database;
                // The SQL changes with the list size, so it is compiled on each call instead of
                // coming from a shared statement.
                SupportSQLiteStatement statement = database.compileStatement(sql);
                // SQLite parameters start at 1, so the first id binds at index 1.
                int index = 1;
                for (String mangaId : (ArrayList<String>) mangaIds) {
                    statement.bindString(index, mangaId);
                    index++;
                }
                // Binding happens before the transaction opens; only the execute runs inside it.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                PageDao dao = this.dao;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    // The whole list goes in one transaction, so if insert throws, no rows from
                    // this call are kept.
                    dao.insertAdapter.insert(this.values);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
