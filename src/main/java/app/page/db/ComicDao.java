/*
 * Builds Room queries over the comic table for a database and holds the insertion adapter and
 * category converter that its query helpers use. observeComics binds each id to a placeholder and
 * hands the query to Room as a Flow that re-runs whenever the comic table changes.
 */
package app.page.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.britevo.comics.MainDatabase_Impl;
import com.britevo.comics.model.po.converter.StringListConverter;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ComicDao {
    public final ChapterInserter __insertionAdapterOfComicsPo;
    public final MainDatabase_Impl __db;
    /**
     * Shared with ComicsQuery, which uses it to turn the stored category text into a list.
     */
    public final StringListConverter converter = new StringListConverter();

    public ComicDao(MainDatabase_Impl mainDatabase_Impl) {
        this.__db = mainDatabase_Impl;
        this.__insertionAdapterOfComicsPo = new ChapterInserter(this, mainDatabase_Impl);
    }

    /** Observes the comics whose mangaId is in the given list. */
    public final Flow observeComics(List<String> list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM comic WHERE mangaId IN (");
        int size = list.size();
        // One placeholder per id: for the list "a", "b" the SQL becomes IN (?,?) and the query is
        // acquired for 2 arguments.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(builder.toString(), size);
        Iterator<String> it = list.iterator();
        // Room bind indices start at 1, matching the first placeholder.
        int index = 1;
        while (it.hasNext()) {
            String next = it.next();
            roomSQLiteQueryAcquire.bindString(index, next);
            index++;
        }
        // queryType 1 makes ComicsQuery read a list and keep the query across runs, releasing it
        // only in its finalize, since the flow may run it many times.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"comic"}, new ComicsQuery(this, roomSQLiteQueryAcquire, 1));
    }

    public final MainDatabase_Impl getDb() {
        return this.__db;
    }
}
