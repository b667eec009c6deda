/*
 * Supplies Room with the INSERT statement and parameter binding for one of three entity kinds,
 * chosen by entityType at construction. createQuery gives the SQL text and bind fills its
 * placeholders from an object, so the indices used in bind must match the column order of the
 * chosen statement. Chapters and favourite records replace an existing row that conflicts, while a
 * conflicting download record is skipped.
 */
package app.page.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.comics.model.po.ChapterPo;
import com.britevo.comics.model.po.DownloadRecord;
import com.britevo.comics.model.po.FavouriteRecord;

/** Insertion adapter for chapters (0), download records (1) or favourite records (other). */
public final class EntityInserter extends EntityInsertionAdapter {
    public final int entityType;

    public EntityInserter(RoomDatabase roomDatabase, int entityType) {
        super(roomDatabase);
        this.entityType = entityType;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object t) {
        // Each branch casts the object, so passing another kind of object for this entityType
        // throws ClassCastException.
        switch (this.entityType) {
            case 0:
                ChapterPo chapterPo = (ChapterPo) t;
                // bindLong cannot take null, so a null id is bound as SQL NULL; what the table
                // then stores depends on its schema.
                if (chapterPo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, chapterPo.getId().longValue());
                }
                // mangaId must not be null, since the framework statement's bindString rejects
                // null.
                supportSQLiteStatement.bindString(2, chapterPo.getMangaId());
                // Index 3 matches chapterIdx, the third column in the INSERT text.
                supportSQLiteStatement.bindLong(3, chapterPo.getChapterIdx());
                supportSQLiteStatement.bindString(4, chapterPo.getChapterName());
                supportSQLiteStatement.bindString(5, chapterPo.getChapterType());
                supportSQLiteStatement.bindLong(6, chapterPo.getChapterPrices());
                // updateTime goes to 7 and createTime to 8 because the column list puts updateTime
                // before createTime.
                supportSQLiteStatement.bindLong(7, chapterPo.getUpdateTime());
                supportSQLiteStatement.bindLong(8, chapterPo.getCreateTime());
                break;
            case 1:
                DownloadRecord downloadRecord = (DownloadRecord) t;
                if (downloadRecord.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, downloadRecord.getId().longValue());
                }
                // Indices 2 to 7 follow the download_record column list; the same order is read
                // back by RecordQuery.
                supportSQLiteStatement.bindString(2, downloadRecord.getMangaId());
                supportSQLiteStatement.bindLong(3, downloadRecord.getChapterIdx());
                supportSQLiteStatement.bindLong(4, downloadRecord.getPageIdx());
                supportSQLiteStatement.bindString(5, downloadRecord.getUid());
                supportSQLiteStatement.bindLong(6, downloadRecord.getUpdateTime());
                supportSQLiteStatement.bindLong(7, downloadRecord.getCreateTime());
                break;
            default:
                FavouriteRecord favouriteRecord = (FavouriteRecord) t;
                if (favouriteRecord.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, favouriteRecord.getId().longValue());
                }
                supportSQLiteStatement.bindString(2, favouriteRecord.getMangaId());
                supportSQLiteStatement.bindString(3, favouriteRecord.getUid());
                // The boolean is stored as 1 or 0, which FavouriteQuery reads back as nonzero for
                // true.
                supportSQLiteStatement.bindLong(4, favouriteRecord.isLike() ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, favouriteRecord.getUpdateTime());
                supportSQLiteStatement.bindLong(6, favouriteRecord.getCreateTime());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 0:
                // INSERT OR REPLACE removes a row that conflicts on a unique key and inserts the
                // new one, so an existing chapter is overwritten.
                return "INSERT OR REPLACE INTO `chapter` (`id`,`mangaId`,`chapterIdx`,`chapterName`,`chapterType`,`chapterPrices`,`updateTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                // OR IGNORE keeps the row already stored and drops a later insert that conflicts
                // with it, without an error.
                return "INSERT OR IGNORE INTO `download_record` (`id`,`mangaId`,`chapterIdx`,`pageIdx`,`uid`,`updateTime`,`createTime`) VALUES (?,?,?,?,?,?,?)";
            default:
                // Favourite records, like chapters, overwrite a conflicting row.
                return "INSERT OR REPLACE INTO `favourite_record` (`id`,`mangaId`,`uid`,`isLike`,`updateTime`,`createTime`) VALUES (?,?,?,?,?,?)";
        }
    }
}
