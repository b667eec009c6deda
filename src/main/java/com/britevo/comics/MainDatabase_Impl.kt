/*
 * Concrete Room database: it builds the SQLite open helper around ComicSchemaDelegate, clears and
 * tracks the seven tables, lists converters and migrations, and hands out DAOs. The delegate gets
 * this instance, reports the open connection back through attachOpened and reads callbacks. Each
 * DAO is created at most once per database instance, on first request, and cached in a volatile
 * field.
 */
package com.britevo.comics

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.britevo.comics.model.dto.ChapterHistoryDto
import com.britevo.comics.model.dto.ChapterHistoryDto_Impl

import app.boot.SchemaMigration as SchemaMigration3To4
import app.boot.ComicSchemaDelegate

import app.page.db.ChapterDao
import app.page.db.ComicDao
import app.page.db.DownloadDao
import app.page.db.FavouriteDao
import app.page.db.PageDao
import app.page.db.IntListDao

@Suppress("DEPRECATION")
class MainDatabase_Impl : MainDatabase() {
    @Volatile
    private var comicDao: ChapterDao? = null

    @Volatile
    private var chapterDao: ComicDao? = null

    @Volatile
    private var pageDao: DownloadDao? = null

    @Volatile
    private var readHistoryDao: FavouriteDao? = null

    @Volatile
    private var purchaseRecordDao: PageDao? = null

    @Volatile
    private var downloadRecordDao: IntListDao? = null

    /**
     * Typed as the implementation class, though its getter returns the ChapterHistoryDto type.
     */
    @Volatile
    private var chapterHistoryDao: ChapterHistoryDto_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares the two schema hashes against those stored in the file when it
        // opens, to detect a schema that does not match this code.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, ComicSchemaDelegate(this), "f9d5cdb732ffb52d3e1d794d51d50893", "e3bfd57207e226ad171ea32eee80f9ae")
        // A null config.name gives an in-memory database in the SupportSQLite helper.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).callback(_openCallback).name(config.name).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /** Room's callbacks, for the schema delegate that reports create, open and destructive steps. */
    val callbacks: List<androidx.room.RoomDatabase.Callback>? get() = mCallbacks

    /** Called by the schema delegate when the file is open: keeps it and starts the invalidation tracker. */
    fun attachOpened(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // All rows of every entity table are deleted inside one transaction, so a failure part
            // way leaves every table unchanged.
            for (table in listOf("comic", "chapter", "page", "read_history", "purchase_record", "download_record", "favourite_record")) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Watches the same seven table names as clearAllTables, with no shadow tables or views.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "comic", "chapter", "page", "read_history", "purchase_record", "download_record", "favourite_record")

    /**
     * Room checks this map at build time against the supplied converter instances; only
     * ChapterHistoryDto requires any, taken from its implementation.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[ComicDao::class.java] = emptyList()
        _typeConvertersMap[ChapterDao::class.java] = emptyList()
        _typeConvertersMap[PageDao::class.java] = emptyList()
        _typeConvertersMap[ChapterHistoryDto::class.java] = ChapterHistoryDto_Impl.getRequiredConverters()
        _typeConvertersMap[DownloadDao::class.java] = emptyList()
        _typeConvertersMap[FavouriteDao::class.java] = emptyList()
        _typeConvertersMap[IntListDao::class.java] = emptyList()
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // Empty because no auto migration needs a spec class.
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Four migrations, matching the four AutoMigration entries on MainDatabase; the spec map
        // is not read.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        _autoMigrations.add(SchemaMigration3To4(2, 3, 0))
        _autoMigrations.add(SchemaMigration3To4())
        _autoMigrations.add(SchemaMigration3To4(4, 5, 2))
        _autoMigrations.add(SchemaMigration3To4(5, 6, 3))
        return _autoMigrations
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking; otherwise the
     * check is repeated under the database's monitor so two racing threads build only one
     * ChapterDao.
     */
    public override fun comicDao(): ChapterDao {
        if (comicDao != null) {
            return comicDao!!
        } else {
            synchronized(this) {
                if(comicDao == null) {
                    comicDao = ChapterDao(this)
                }
                return comicDao!!
            }
        }
    }

    /**
     * Same pattern, caching a ComicDao; all getters lock on this same instance, so their
     * first-time creation is serialized.
     */
    public override fun chapterDao(): ComicDao {
        if (chapterDao != null) {
            return chapterDao!!
        } else {
            synchronized(this) {
                if(chapterDao == null) {
                    chapterDao = ComicDao(this)
                }
                return chapterDao!!
            }
        }
    }

    public override fun pageDao(): DownloadDao {
        if (pageDao != null) {
            return pageDao!!
        } else {
            synchronized(this) {
                if(pageDao == null) {
                    pageDao = DownloadDao(this)
                }
                return pageDao!!
            }
        }
    }

    public override fun readHistoryDao(): FavouriteDao {
        if (readHistoryDao != null) {
            return readHistoryDao!!
        } else {
            synchronized(this) {
                if(readHistoryDao == null) {
                    readHistoryDao = FavouriteDao(this)
                }
                return readHistoryDao!!
            }
        }
    }

    public override fun purchaseRecordDao(): PageDao {
        if (purchaseRecordDao != null) {
            return purchaseRecordDao!!
        } else {
            synchronized(this) {
                if(purchaseRecordDao == null) {
                    purchaseRecordDao = PageDao(this)
                }
                return purchaseRecordDao!!
            }
        }
    }

    public override fun downloadRecordDao(): IntListDao {
        if (downloadRecordDao != null) {
            return downloadRecordDao!!
        } else {
            synchronized(this) {
                if(downloadRecordDao == null) {
                    downloadRecordDao = IntListDao(this)
                }
                return downloadRecordDao!!
            }
        }
    }

    /**
     * Stores the ChapterHistoryDto_Impl in its typed field but returns it as ChapterHistoryDto.
     */
    public override fun chapterHistoryDao(): ChapterHistoryDto {
        if (chapterHistoryDao != null) {
            return chapterHistoryDao!!
        } else {
            synchronized(this) {
                if(chapterHistoryDao == null) {
                    chapterHistoryDao = ChapterHistoryDto_Impl(this)
                }
                return chapterHistoryDao!!
            }
        }
    }
}
