/*
 * Room shared statement whose SQL depends on mode: 0 sets a page's download status, and any other
 * value sets its local path and file length; both match on id.
 */
package app.page.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PageStatusStatement extends SharedSQLiteStatement {
    public final int mode;

    public PageStatusStatement(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        String str;
        switch (this.mode) {
            case 0:
                str = "UPDATE page SET downloadStatus = ? WHERE id = ?;";
                break;
            default:
                str = "UPDATE page SET localUrl = ?, fileLength = ? WHERE id = ?;";
                break;
        }
        return str;
    }
}
