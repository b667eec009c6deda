package app.page.db

import com.britevo.comics.MainDatabase_Impl
import com.britevo.comics.model.po.converter.DownloadStatusConverter

/** Room DAO of the download_record table. */
class DownloadDao(@JvmField val __db: MainDatabase_Impl) {
    @JvmField
    val converter = DownloadStatusConverter()

    @JvmField
    val insertionAdapter = EntityInserter(__db, 1)

    @JvmField
    val database: MainDatabase_Impl = __db

    val db: MainDatabase_Impl get() = __db
}
