/*
 * Stores and reads per-user reading-progress rows in the read_history table of a Room database.
 * Each row holds a chapter index, an optional page index and two timestamps. All writes go through
 * one INSERT OR REPLACE adapter and run inside a transaction on Room's write path via
 * CoroutinesRoom.execute. One-shot reads bind a pooled RoomSQLiteQuery, map at most the first row
 * and release the statement after that single use. Flow reads are registered on read_history, so
 * their query re-runs whenever that table changes; they keep their statement until the callable is
 * finalized.
 */
package com.britevo.comics.model.dto

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import com.britevo.comics.model.po.ReadHistory
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class ChapterHistoryDto_Impl(
  __db: RoomDatabase,
) : ChapterHistoryDto {
  /**
   * Database that every query and transaction here runs against; it is also handed to the
   * insertion adapter.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by save and saveAll, so both writes use the same INSERT OR
   * REPLACE statement and binding.
   */
  private val __insertionAdapterOfReadHistory: EntityInsertionAdapter<ReadHistory>
  init {
    this.__db = __db
    // Bind positions 1 to 7 must follow the column order in createQuery: id, uid, mangaId,
    // chapterIdx, pageIdx, updateTime, createTime.
    this.__insertionAdapterOfReadHistory = object : EntityInsertionAdapter<ReadHistory>(__db) {
      // OR REPLACE means a row whose key conflicts with an existing row replaces it instead of
      // making the insert fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `read_history` (`id`,`uid`,`mangaId`,`chapterIdx`,`pageIdx`,`updateTime`,`createTime`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, `value`: ReadHistory) {
        // A null id is bound as SQL NULL rather than as a number.
        if (`value`.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, `value`.id)
        }
        statement.bindString(2, `value`.uid)
        statement.bindString(3, `value`.mangaId)
        // chapterIdx is a non-null Int and is widened to Long, because SQLite binds integers as
        // 64-bit.
        statement.bindLong(4, `value`.chapterIdx.toLong())
        // A null pageIdx is stored as NULL, and the readers below turn NULL back into null.
        if (`value`.pageIdx == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, `value`.pageIdx.toLong())
        }
        // Both timestamps are written exactly as the caller set them; this adapter never fills
        // them in.
        statement.bindLong(6, `value`.updateTime)
        statement.bindLong(7, `value`.createTime)
      }
    }
  }

  /**
   * The true argument asks CoroutinesRoom.execute to run the callable as a write inside a
   * transaction.
   */
  public override suspend fun save(history: ReadHistory): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      // __db.endTransaction() sits in finally so it runs even when the insert throws. __db.setTransactionSuccessful() is reached only
      // after the insert succeeds.
      try {
        __insertionAdapterOfReadHistory.insert(history)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole collection is written in one transaction, so callers get all rows saved or none.
   */
  public override suspend fun saveAll(history: Collection<ReadHistory>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Every element is inserted inside the same try. If one element throws, __db.setTransactionSuccessful() is never
        // reached for any of them. An empty collection inserts nothing.
        __insertionAdapterOfReadHistory.insert(history)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The parameter order differs from the bind order. For get("m1", 4, "u9"), uid "u9" goes to
   * position 1, chapterIdx 4 to position 2 and mangaId "m1" to position 3, matching the
   * placeholders in the SQL.
   */
  public override suspend fun get(
    mangaId: String,
    chapterIdx: Int,
    uid: String,
  ): ReadHistory? {
    val _sql: String = "SELECT * FROM read_history WHERE uid = ? AND chapterIdx = ? AND mangaId = ?"
    // The second argument, 3, is the number of placeholders that must be bound before the query
    // runs.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uid)
    _argIndex = 2
    _statement.bindLong(_argIndex, chapterIdx.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, mangaId)
    // The signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReadHistory?> {
      public override fun call(): ReadHistory? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name. getColumnIndexOrThrow throws if any of the seven
          // columns is missing, and it does so before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "mangaId")
          val _cursorIndexOfChapterIdx: Int = getColumnIndexOrThrow(_cursor, "chapterIdx")
          val _cursorIndexOfPageIdx: Int = getColumnIndexOrThrow(_cursor, "pageIdx")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "updateTime")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _result: ReadHistory?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            val _tmpUid: String
            _tmpUid = _cursor.getString(_cursorIndexOfUid)
            val _tmpMangaId: String
            _tmpMangaId = _cursor.getString(_cursorIndexOfMangaId)
            val _tmpChapterIdx: Int
            _tmpChapterIdx = _cursor.getInt(_cursorIndexOfChapterIdx)
            val _tmpPageIdx: Int?
            if (_cursor.isNull(_cursorIndexOfPageIdx)) {
              _tmpPageIdx = null
            } else {
              _tmpPageIdx = _cursor.getInt(_cursorIndexOfPageIdx)
            }
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            // The constructor takes its arguments by position, so they must stay in the column
            // order used by the insert.
            _result = ReadHistory(_tmpId,_tmpUid,_tmpMangaId,_tmpChapterIdx,_tmpPageIdx,_tmpUpdateTime,_tmpCreateTime)
          } else {
            // No matching row gives null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * No uid filter and no DISTINCT: a mangaId appears once per matching row, most recently updated
   * first.
   */
  public override fun getAllReadMangaIds(): Flow<List<String>> {
    val _sql: String = "SELECT mangaId FROM read_history ORDER BY updateTime DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Listing read_history makes the flow re-run call() and emit a new list after every change to
    // that table.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("read_history"), object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The list is pre-sized to the cursor's row count.
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            // Index 0 is the only selected column, mangaId.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The flow runs this statement again on every table change, so it cannot be released after
      // each call. It is released only when this callable is finalized.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as getAllReadMangaIds, but only rows whose uid equals the argument are returned.
   */
  public override fun getAllReadMangaIdsByUid(uid: String): Flow<List<String>> {
    val _sql: String = "SELECT mangaId FROM read_history WHERE uid = ? ORDER BY updateTime DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("read_history"), object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * ORDER BY updateTime DESC LIMIT 1 picks the most recent row. With rows at updateTime 100
   * (chapter 3) and 250 (chapter 5), it returns the chapter 5 row.
   */
  public override suspend fun getLatestReadChapter(mangaId: String, uid: String): ReadHistory? {
    val _sql: String =
        "SELECT * FROM read_history WHERE uid = ? AND mangaId = ? ORDER BY updateTime DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uid)
    _argIndex = 2
    _statement.bindString(_argIndex, mangaId)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReadHistory?> {
      public override fun call(): ReadHistory? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "mangaId")
          val _cursorIndexOfChapterIdx: Int = getColumnIndexOrThrow(_cursor, "chapterIdx")
          val _cursorIndexOfPageIdx: Int = getColumnIndexOrThrow(_cursor, "pageIdx")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "updateTime")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _result: ReadHistory?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            val _tmpUid: String
            _tmpUid = _cursor.getString(_cursorIndexOfUid)
            val _tmpMangaId: String
            _tmpMangaId = _cursor.getString(_cursorIndexOfMangaId)
            val _tmpChapterIdx: Int
            _tmpChapterIdx = _cursor.getInt(_cursorIndexOfChapterIdx)
            val _tmpPageIdx: Int?
            if (_cursor.isNull(_cursorIndexOfPageIdx)) {
              _tmpPageIdx = null
            } else {
              _tmpPageIdx = _cursor.getInt(_cursorIndexOfPageIdx)
            }
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            _result = ReadHistory(_tmpId,_tmpUid,_tmpMangaId,_tmpChapterIdx,_tmpPageIdx,_tmpUpdateTime,_tmpCreateTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits null both when no row matches and when the newest row's chapterIdx is NULL. It re-emits
   * on any change to read_history, even for rows of another manga.
   */
  public override fun getLatestReadChapterIdxFlow(mangaId: String, uid: String): Flow<Int?> {
    val _sql: String =
        "SELECT chapterIdx FROM read_history WHERE uid = ? AND mangaId = ? ORDER BY updateTime DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uid)
    _argIndex = 2
    _statement.bindString(_argIndex, mangaId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("read_history"), object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * No ORDER BY, so the order of the emitted indices is not fixed. Repeated chapter rows yield
   * repeated values.
   */
  public override fun getAllReadChaptersIdxFlow(mangaId: String, uid: String): Flow<List<Int>> {
    val _sql: String =
        "SELECT chapterIdx FROM read_history WHERE uid = ? AND mangaId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uid)
    _argIndex = 2
    _statement.bindString(_argIndex, mangaId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("read_history"), object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<Int> = ArrayList<Int>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int
            // chapterIdx is read without a NULL check.
            _item = _cursor.getInt(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The SQL is built on each call because the number of placeholders follows the list size. Three
   * ids give "IN (?,?,?)", bound to positions 1 to 3 in list order.
   */
  public override suspend fun removeByMangaIds(mangaIds: List<String>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM read_history WHERE mangaId IN (")
      val _inputSize: Int = mangaIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled fresh on each call and is not cached.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      // SQLite bind positions start at 1, so the first id goes to position 1.
      var _argIndex: Int = 1
      for (_item: String in mangaIds) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      // The statement is compiled and bound before the try. Only its execution runs between
      // __db.beginTransaction() and the finally that calls __db.endTransaction().
      __db.beginTransaction()
      try {
        // The count of deleted rows returned here is discarded.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    // An empty list means none of the columns used here need a type converter.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
