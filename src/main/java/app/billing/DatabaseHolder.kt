/*
 * Holds the database and exposes lazily created DAOs, each built on first access and then reused.
 */
package app.billing

import app.page.db.DownloadDao
import app.page.db.PageDao
import com.britevo.comics.MainDatabase

class DatabaseHolder(val database: MainDatabase) {
    val downloadDaoLazy: Lazy<DownloadDao> = lazy { database.pageDao() }
    val pageDao: Lazy<PageDao> = lazy { database.purchaseRecordDao() }

    fun getDownloadDao(): DownloadDao = downloadDaoLazy.value
}
