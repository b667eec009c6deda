/*
 * Room access to per-user ReadHistory rows keyed by manga, chapter index and uid. Suspend methods
 * read or write once, while Flow queries emit again whenever the table changes.
 */
package com.britevo.comics.model.dto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.britevo.comics.model.po.ReadHistory

import kotlinx.coroutines.flow.Flow

@Dao
interface ChapterHistoryDto {

    @Insert
    suspend fun save(history: ReadHistory)

    @Insert
    suspend fun saveAll(history: Collection<ReadHistory>)

    /**
     * Returns null when nothing matches; LIMIT 1 keeps one row if duplicates exist.
     */
    @Query("SELECT * FROM ReadHistory WHERE mangaId = :mangaId AND chapterIdx = :chapterIdx AND uid = :uid LIMIT 1")
    suspend fun get(mangaId: String, chapterIdx: Int, uid: String): ReadHistory?

    @Query("SELECT chapterIdx FROM ReadHistory WHERE mangaId = :mangaId AND uid = :uid")
    fun getAllReadChaptersIdxFlow(mangaId: String, uid: String): Flow<List<Int>>

    @Query("SELECT * FROM ReadHistory WHERE mangaId = :mangaId AND uid = :uid ORDER BY updateTime DESC LIMIT 1")
    suspend fun getLatestReadChapter(mangaId: String, uid: String): ReadHistory?

    @Query("SELECT chapterIdx FROM ReadHistory WHERE mangaId = :mangaId AND uid = :uid ORDER BY updateTime DESC LIMIT 1")
    fun getLatestReadChapterIdxFlow(mangaId: String, uid: String): Flow<Int?>

    /**
     * Covers every user, unlike the uid-filtered query below.
     */
    @Query("SELECT DISTINCT mangaId FROM ReadHistory")
    fun getAllReadMangaIds(): Flow<List<String>>

    @Query("SELECT DISTINCT mangaId FROM ReadHistory WHERE uid = :uid")
    fun getAllReadMangaIdsByUid(uid: String): Flow<List<String>>

    /**
     * Matches on manga only, so it deletes rows for all users.
     */
    @Query("DELETE FROM ReadHistory WHERE mangaId IN (:mangaIds)")
    suspend fun  removeByMangaIds(mangaIds: List<String>)

}
