/*
 * Defines one Room migration class whose migrate body branches on kind: 0 creates page_download, 1
 * replaces chapter_history with new tables and rebuilds comic and page_download, 2 rebuilds
 * read_history, and any other value adds two columns to comic. The start and end versions go only
 * to the Migration base class. The SQL is chosen by kind alone, so each instance must pair a
 * version range with the matching kind. Multi-statement steps are passed in groups to
 * runStatements together with the database.
 */
package app.boot

import androidx.media3.extractor.text.webvtt.runStatements
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration of the manga database; [kind] selects which schema step [migrate] applies.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, @JvmField val kind: Int) : Migration(startVersion, endVersion) {

    /**
     * The no-argument form is the 3-to-4 migration using kind 1.
     */
    constructor() : this(3, 4, 1)

    override fun migrate(database: SupportSQLiteDatabase) {
        // Only kind is checked here; startVersion and endVersion never change which statements
        // run.
        when (kind) {
            0 -> {
                // Create the page_download table
                database.execSQL("CREATE TABLE IF NOT EXISTS `page_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `pageIdx` INTEGER NOT NULL, `pageUrl` TEXT NOT NULL, `downloadedLength` INTEGER NOT NULL, `targetLength` INTEGER NOT NULL, `downloadStatus` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)")
                // One row per mangaId, chapterIdx and pageIdx triple; inserting the same triple
                // again violates this index.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_page_download_mangaId_chapterIdx_pageIdx` ON `page_download` (`mangaId`, `chapterIdx`, `pageIdx`)")
            }
            // DROP TABLE has no IF EXISTS, so chapter_history must exist or the step fails; its
            // rows are not copied into any new table.
            1 -> {
                // Replace chapter_history with the chapter, page and record tables and rebuild comic and page_download
                runStatements(
                    database,
                    "DROP TABLE `chapter_history`",
                    "CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `chapterType` TEXT NOT NULL, `chapterPrices` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_chapter_mangaId_chapterIdx` ON `chapter` (`mangaId`, `chapterIdx`)",
                    "CREATE TABLE IF NOT EXISTS `page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `pageIdx` INTEGER NOT NULL, `pageUrl` TEXT NOT NULL, `localUrl` TEXT, `fileLength` INTEGER NOT NULL, `downloadStatus` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)"
                )

                // read_history starts with nullable chapterIdx and pageIdx and allows one row per
                // uid and mangaId pair.
                runStatements(
                    database,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_page_mangaId_chapterIdx_pageIdx` ON `page` (`mangaId`, `chapterIdx`, `pageIdx`)",
                    "CREATE TABLE IF NOT EXISTS `read_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER, `pageIdx` INTEGER, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_read_history_uid_mangaId` ON `read_history` (`uid`, `mangaId`)",
                    "CREATE TABLE IF NOT EXISTS `purchase_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `mangaId` TEXT NOT NULL, `purchasedChapterIdx` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)"
                )

                // favourite_record holds one row per manga and user; _new_comic adds vipBook,
                // which the copy below leaves out so copied rows take its default.
                runStatements(
                    database,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_purchase_record_uid_mangaId` ON `purchase_record` (`uid`, `mangaId`)",
                    "CREATE TABLE IF NOT EXISTS `favourite_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `uid` TEXT NOT NULL, `isLike` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_favourite_record_mangaId_uid` ON `favourite_record` (`mangaId`, `uid`)",
                    "CREATE TABLE IF NOT EXISTS `_new_comic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `sketch` TEXT NOT NULL, `category` TEXT NOT NULL, `vipBook` INTEGER NOT NULL DEFAULT false, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)"
                )

                // Table rebuild: copy rows, drop the old table, then rename the new one. Old
                // create_time and update_time map to createTime and updateTime, and ids are kept.
                // The unique index is created after the rename so it binds to the final table
                // name.
                runStatements(
                    database,
                    "INSERT INTO `_new_comic` (`id`,`mangaId`,`name`,`cover`,`author`,`description`,`sketch`,`category`,`createTime`,`updateTime`) SELECT `id`,`mangaId`,`name`,`cover`,`author`,`description`,`sketch`,`category`,`create_time`,`update_time` FROM `comic`",
                    "DROP TABLE `comic`",
                    "ALTER TABLE `_new_comic` RENAME TO `comic`",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_comic_mangaId` ON `comic` (`mangaId`)"
                )

                // page_download becomes download_record with a uid column
                runStatements(
                    database,
                    "CREATE TABLE IF NOT EXISTS `_new_download_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `pageIdx` INTEGER NOT NULL, `uid` TEXT NOT NULL DEFAULT '<unknown>', `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
                    "INSERT INTO `_new_download_record` (`id`,`mangaId`,`chapterIdx`,`pageIdx`,`updateTime`,`createTime`) SELECT `id`,`mangaId`,`chapterIdx`,`pageIdx`,`updateTime`,`createTime` FROM `page_download`",
                    "DROP TABLE `page_download`",
                    "ALTER TABLE `_new_download_record` RENAME TO `download_record`"
                )

                // The copy above omits uid, so every migrated row takes the '<unknown>' default.
                // pageUrl, downloadedLength, targetLength and downloadStatus are not carried over.
                // With uid in the key, the same page may appear once per user.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_record_mangaId_chapterIdx_pageIdx_uid` ON `download_record` (`mangaId`, `chapterIdx`, `pageIdx`, `uid`)")
            }
            // Dropping the old table also drops index_read_history_uid_mangaId, so the only index
            // left is the one created below.
            2 -> {
                // Rebuild read_history with a non-null chapterIdx
                runStatements(
                    database,
                    "CREATE TABLE IF NOT EXISTS `_new_read_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL DEFAULT -1, `pageIdx` INTEGER, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
                    "INSERT INTO `_new_read_history` (`id`,`uid`,`mangaId`,`chapterIdx`,`pageIdx`,`updateTime`,`createTime`) SELECT `id`,`uid`,`mangaId`,IFNULL(`chapterIdx`, -1),`pageIdx`,`updateTime`,`createTime` FROM `read_history`",
                    "DROP TABLE `read_history`",
                    "ALTER TABLE `_new_read_history` RENAME TO `read_history`",
                )

                // Example: a row for user u and manga m with a null chapterIdx is copied with -1.
                // The old one-row-per-user-and-manga rule means the copy cannot collide here.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_read_history_uid_mangaId_chapterIdx` ON `read_history` (`uid`, `mangaId`, `chapterIdx`)")
            }
            else -> {
                // Add the author columns to comic
                database.execSQL("ALTER TABLE `comic` ADD COLUMN `authorId` TEXT NOT NULL DEFAULT ''")
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given,
                // and existing rows take that default.
                database.execSQL("ALTER TABLE `comic` ADD COLUMN `avatar` TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
