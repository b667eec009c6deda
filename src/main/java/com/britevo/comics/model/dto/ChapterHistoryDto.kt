package com.britevo.comics.model.dto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.britevo.comics.model.po.ReadHistory

import kotlinx.coroutines.flow.Flow

@Dao
interface ChapterHistoryDto {

    /**
     * Uses Room's default abort strategy, so inserting an existing key throws.
     */
    @Insert
    suspend fun save(history: ReadHistory)

    /**
     * Runs as one transaction, so one conflict rolls back the whole batch.
     */
    @Insert
    suspend fun saveAll(history: Collection<ReadHistory>)

    @Query()
    suspend fun get(mangaId: String, chapterIdx: Int, uid: String): ReadHistory?

    @Query
    fun getAllReadChaptersIdxFlow(mangaId: String, uid: String): Flow<List<Int>>

    /**
     * Null when no matching row exists.
     */
    @Query
    suspend fun getLatestReadChapter(mangaId: String, uid: String): ReadHistory?

    @Query
    fun getLatestReadChapterIdxFlow(mangaId: String, uid: String): Flow<Int?>

    @Query
    fun getAllReadMangaIds(): Flow<List<String>>

    @Query
    fun getAllReadMangaIdsByUid(uid: String): Flow<List<String>>

    @Query
    suspend fun  removeByMangaIds(mangaIds: List<String>)

}
