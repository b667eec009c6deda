/*
 * Room database definition over seven entity tables at schema version 6. Versions 2 through 6 are
 * upgraded by Room auto migrations, which need exportSchema so each version's schema is on file;
 * the 1-to-2 step is ComicMigration1To2, kept in the companion list. Each DAO getter's return
 * type, not its name, decides which DAO it gives.
 */
package com.britevo.comics

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.britevo.comics.model.dto.ChapterHistoryDto
import com.britevo.comics.model.po.*

import app.boot.ComicMigration1To2

import app.page.db.ChapterDao
import app.page.db.ComicDao
import app.page.db.DownloadDao
import app.page.db.FavouriteDao
import app.page.db.PageDao
import app.page.db.IntListDao

@TypeConverters(com.britevo.comics.model.po.converter.StringListConverter::class, com.britevo.comics.model.po.converter.IntListConverter::class, com.britevo.comics.model.po.converter.DownloadStatusConverter::class)
@Database(
    entities = [
        ChapterPo::class,
        ComicsPo::class,
        PagePo::class,
        ReadHistory::class,
        PurchaseRecord::class,
        DownloadRecord::class,
        FavouriteRecord::class,
    ],
    version = 6,
    autoMigrations = [
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
    ], exportSchema = true,
)
abstract class MainDatabase : RoomDatabase() {
    abstract fun comicDao(): ChapterDao

    abstract fun chapterDao(): ComicDao

    abstract fun pageDao(): DownloadDao

    abstract fun readHistoryDao(): FavouriteDao

    abstract fun purchaseRecordDao(): PageDao

    abstract fun downloadRecordDao(): IntListDao

    abstract fun chapterHistoryDao(): ChapterHistoryDto

    companion object {
        /**
         * JvmField exposes the list as a plain static field for Java callers.
         */
        @JvmField
        val instance = listOf(ComicMigration1To2)
    }
}
