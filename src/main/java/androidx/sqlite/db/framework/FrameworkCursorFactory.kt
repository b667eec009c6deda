/*
 * Creates SQLite cursors and uses type to decide how the query gets its arguments. Type 0 binds a
 * SupportSQLiteQuery through a FrameworkSQLiteProgram that wraps the query, and type 1 passes all
 * four arguments to an AnimatedContentLambda and casts its result to Cursor. Any other type binds
 * payload as an argument array before a SQLiteCursor is built.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import lambdas.AnimatedContentLambda
import sqlargs.SqliteArgsBinder

class FrameworkCursorFactory(val payload: Any, val type: Int) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        sqLiteDatabase: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        return when (type) {
            0 ->
                (payload as SupportSQLiteQuery).let {
                    // query!! throws NullPointerException if no query is supplied.
                    it.bindTo(FrameworkSQLiteProgram(query!!))
                    SQLiteCursor(masterQuery, editTable, query)
                }

            1 ->
                (payload as AnimatedContentLambda).invoke(
                    sqLiteDatabase,
                    masterQuery,
                    editTable,
                    query,
                ) as Cursor

            else -> {
                @Suppress("UNCHECKED_CAST")
                SqliteArgsBinder.bindArgs(query, payload as Array<Any?>)
                SQLiteCursor(masterQuery, editTable, query)
            }
        }
    }
}
