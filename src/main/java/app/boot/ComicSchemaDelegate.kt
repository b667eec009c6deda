/*
 * Describes the version 6 manga database to Room in one place: the TABLES list drives table
 * creation, dropping and schema validation, so the SQL that Room runs and the TableInfo it
 * compares against come from the same column definitions. Room calls createAllTables on a new
 * file, onPreMigrate before migrations, and onValidateSchema to check the result. The create, open
 * and destructive-migration hooks pass on to the database's registered callbacks.
 */
package app.boot

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

import com.britevo.comics.MainDatabase_Impl

/**
 * Room's open-helper delegate of the manga database at version 6: creates, drops and checks its
 * seven tables (the shape the migrations in [SchemaMigration] lead to), and tells the database's
 * callbacks of each create, open and destructive step.
 */
class ComicSchemaDelegate(private val database: MainDatabase_Impl) : RoomOpenHelper.Delegate(6) {

    /**
     * Each table is created before its unique index, because the index statement names the table.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL(table.createQuery())
            db.execSQL(table.indexQuery())
        }
        // Writing the master table with IDENTITY_HASH records which schema built the file, so that
        // later opens can compare it.
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    /**
     * Tables are dropped in TABLES order; when callbacks is null, no callback is told.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        }
        database.callbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.callbacks?.forEach { it.onCreate(db) }
    }

    /**
     * The database is attached before the callbacks run, so their onOpen sees it already attached.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        database.attachOpened(db)
        database.callbacks?.forEach { it.onOpen(db) }
    }

    /**
     * Runs before any migration step, removing Room's FTS sync triggers from the file.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /** Compares each table (columns and unique index) with what the file holds. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Stops at the first table that differs; the message names the table and its entity class
        // and prints both shapes, which is what Room reports when validation fails.
        for (table in TABLES) {
            val expected = table.info()
            val found = TableInfo.read(db, table.name)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "${table.name}(${table.entity}).\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /** One column: its SQL type, whether it is NOT NULL, and its SQL default if any. */
    private class Column(val name: String, val type: String, val notNull: Boolean = true, val defaultValue: String? = null)

    /** One table with an autoincrement `id` key first and one unique index over [indexColumns]. */
    private class Table(val name: String, val entity: String, val columns: List<Column>, val indexColumns: List<String>) {
        /**
         * For page this gives index_page_mangaId_chapterIdx_pageIdx.
         */
        val indexName: String get() = "index_${name}_" + indexColumns.joinToString("_")

        /**
         * For the comic column authorId this adds "`authorId` TEXT NOT NULL DEFAULT ''", and for
         * page's localUrl it adds "`localUrl` TEXT" with no NOT NULL, after the fixed id column.
         */
        fun createQuery(): String = columns.joinToString(", ", "CREATE TABLE IF NOT EXISTS `$name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, ", ")") {
            "`${it.name}` ${it.type}" + (if (it.notNull) " NOT NULL" else "") + (it.defaultValue?.let { value -> " DEFAULT $value" } ?: "")
        }

        /**
         * For chapter this gives CREATE UNIQUE INDEX IF NOT EXISTS
         * `index_chapter_mangaId_chapterIdx` ON `chapter` (`mangaId`, `chapterIdx`).
         */
        fun indexQuery(): String = indexColumns.joinToString(", ", "CREATE UNIQUE INDEX IF NOT EXISTS `$indexName` ON `$name` (", ")") { "`$it`" }

        /**
         * Must equal what TableInfo.read finds in a file made by createQuery and indexQuery: type
         * strings, NOT NULL flags and default text all come from the same Column, so changing one
         * side alone fails validation.
         */
        fun info(): TableInfo {
            val map = HashMap<String, TableInfo.Column>(columns.size + 1)
            // id is primary key position 1 and recorded as not NOT NULL, matching INTEGER PRIMARY
            // KEY AUTOINCREMENT with no NOT NULL clause; every other column has position 0.
            map["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY)
            for (column in columns) {
                map[column.name] = TableInfo.Column(column.name, column.type, column.notNull, 0, column.defaultValue, TableInfo.CREATED_FROM_ENTITY)
            }
            // One unique index, ascending on each column; the foreign-key set is empty because no
            // table declares one.
            val indices = hashSetOf(TableInfo.Index(indexName, true, indexColumns, indexColumns.map { "ASC" }))
            return TableInfo(name, map, HashSet(0), indices)
        }
    }

    companion object {
        /** The identity hash MainDatabase_Impl gives RoomOpenHelper. */
        const val IDENTITY_HASH = "f9d5cdb732ffb52d3e1d794d51d50893"

        /**
         * Creation, dropping and validation all follow this order; the column lists must keep the
         * shape the migrations leave behind.
         */
        private val TABLES = listOf(
            Table(
                "comic", "com.britevo.comics.model.po.ComicsPo",
                listOf(
                    Column("mangaId", "TEXT"), Column("name", "TEXT"), Column("cover", "TEXT"), Column("author", "TEXT"),
                    Column("authorId", "TEXT", defaultValue = "''"), Column("avatar", "TEXT", defaultValue = "''"),
                    Column("description", "TEXT"), Column("sketch", "TEXT"), Column("category", "TEXT"),
                    Column("vipBook", "INTEGER", defaultValue = "false"), Column("createTime", "INTEGER"), Column("updateTime", "INTEGER"),
                ),
                listOf("mangaId"),
            ),
            Table(
                "chapter", "com.britevo.comics.model.po.ChapterPo",
                listOf(
                    Column("mangaId", "TEXT"), Column("chapterIdx", "INTEGER"), Column("chapterName", "TEXT"), Column("chapterType", "TEXT"),
                    Column("chapterPrices", "INTEGER"), Column("updateTime", "INTEGER"), Column("createTime", "INTEGER"),
                ),
                listOf("mangaId", "chapterIdx"),
            ),
            Table(
                "page", "com.britevo.comics.model.po.PagePo",
                listOf(
                    Column("mangaId", "TEXT"), Column("chapterIdx", "INTEGER"), Column("pageIdx", "INTEGER"), Column("pageUrl", "TEXT"),
                    Column("localUrl", "TEXT", notNull = false), Column("fileLength", "INTEGER"), Column("downloadStatus", "TEXT"),
                    Column("updateTime", "INTEGER"), Column("createTime", "INTEGER"),
                ),
                listOf("mangaId", "chapterIdx", "pageIdx"),
            ),
            Table(
                "read_history", "com.britevo.comics.model.po.ReadHistory",
                listOf(
                    Column("uid", "TEXT"), Column("mangaId", "TEXT"), Column("chapterIdx", "INTEGER", defaultValue = "-1"),
                    Column("pageIdx", "INTEGER", notNull = false), Column("updateTime", "INTEGER"), Column("createTime", "INTEGER"),
                ),
                listOf("uid", "mangaId", "chapterIdx"),
            ),
            Table(
                "purchase_record", "com.britevo.comics.model.po.PurchaseRecord",
                listOf(
                    Column("uid", "TEXT"), Column("mangaId", "TEXT"), Column("purchasedChapterIdx", "TEXT"),
                    Column("updateTime", "INTEGER"), Column("createTime", "INTEGER"),
                ),
                listOf("uid", "mangaId"),
            ),
            Table(
                "download_record", "com.britevo.comics.model.po.DownloadRecord",
                listOf(
                    Column("mangaId", "TEXT"), Column("chapterIdx", "INTEGER"), Column("pageIdx", "INTEGER"),
                    Column("uid", "TEXT", defaultValue = "'<unknown>'"), Column("updateTime", "INTEGER"), Column("createTime", "INTEGER"),
                ),
                listOf("mangaId", "chapterIdx", "pageIdx", "uid"),
            ),
            Table(
                "favourite_record", "com.britevo.comics.model.po.FavouriteRecord",
                listOf(
                    Column("mangaId", "TEXT"), Column("uid", "TEXT"), Column("isLike", "INTEGER"),
                    Column("updateTime", "INTEGER"), Column("createTime", "INTEGER"),
                ),
                listOf("mangaId", "uid"),
            ),
        )
    }
}
