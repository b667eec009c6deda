/*
 * Holds a database handle, one IntListConverter and an insertion adapter built from this DAO and
 * that database; getDb returns the same handle.
 */
package app.page.db;

import com.britevo.comics.MainDatabase_Impl;
import com.britevo.comics.model.po.converter.IntListConverter;

public final class IntListDao {
    public final IntListConverter intListConverter = new IntListConverter();
    public final MainDatabase_Impl database;
    public final ComicInsertionAdapter insertAdapter;


    public IntListDao(MainDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ComicInsertionAdapter(this, database);
    }

    public final MainDatabase_Impl getDb() {
        return this.database;
    }
}
