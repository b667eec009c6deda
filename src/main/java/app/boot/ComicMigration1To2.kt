package app.boot

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The manual 1 to 2 step of the manga database; the steps from 2 on are automatic
 * ([SchemaMigration]). It leaves the file in the version 2 shape those steps read: the `comic`
 * table with its snake_case time columns, and the `chapter_history` table that the 3 to 4 step
 * drops.
 */
object ComicMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `comic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `sketch` TEXT NOT NULL, `category` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `chapter_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `pageIdx` INTEGER, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
    }
}
