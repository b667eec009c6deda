package app.page.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.comics.MainDatabase_Impl;
import com.britevo.comics.model.po.PagePo;
import com.britevo.comics.model.po.PurchaseRecord;

/**
 * Insertion adapter for pages (built by a PageDao, kind 0) or purchase records (built by an
 * IntListDao, kind 1); the converted column goes through the owning DAO's converter.
 */
public final class ComicInsertionAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final Object dao;

    public ComicInsertionAdapter(PageDao dao, MainDatabase_Impl database) {
        super(database);
        this.kind = 0;
        this.dao = dao;
    }

    public ComicInsertionAdapter(IntListDao dao, MainDatabase_Impl database) {
        super(database);
        this.kind = 1;
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object t) {
        // Binding indexes follow the column list in createQuery for the same kind.
        switch (this.kind) {
            case 0:
                PagePo pagePo = (PagePo) t;
                if (pagePo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, pagePo.getId().longValue());
                }
                supportSQLiteStatement.bindString(2, pagePo.getMangaId());
                supportSQLiteStatement.bindLong(3, pagePo.getChapterIdx());
                supportSQLiteStatement.bindLong(4, pagePo.getPageIdx());
                supportSQLiteStatement.bindString(5, pagePo.getPageUrl());
                // localUrl stays NULL until the page file is saved.
                if (pagePo.getLocalUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, pagePo.getLocalUrl());
                }
                supportSQLiteStatement.bindLong(7, pagePo.getFileLength());
                supportSQLiteStatement.bindString(8, ((PageDao) this.dao).downloadStatusConverter.to(pagePo.getDownloadStatus()));
                supportSQLiteStatement.bindLong(9, pagePo.getUpdateTime());
                supportSQLiteStatement.bindLong(10, pagePo.getCreateTime());
                break;
            default:
                PurchaseRecord purchaseRecord = (PurchaseRecord) t;
                if (purchaseRecord.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, purchaseRecord.getId().longValue());
                }
                supportSQLiteStatement.bindString(2, purchaseRecord.getUid());
                supportSQLiteStatement.bindString(3, purchaseRecord.getMangaId());
                // The purchased chapter indexes are stored as JSON array text.
                supportSQLiteStatement.bindString(4, ((IntListDao) this.dao).intListConverter.to(purchaseRecord.getPurchasedChapterIdx()));
                supportSQLiteStatement.bindLong(5, purchaseRecord.getUpdateTime());
                supportSQLiteStatement.bindLong(6, purchaseRecord.getCreateTime());
                break;
        }
    }

    @Override
    public final String createQuery() {
        // A row with the same key replaces the stored one.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `page` (`id`,`mangaId`,`chapterIdx`,`pageIdx`,`pageUrl`,`localUrl`,`fileLength`,`downloadStatus`,`updateTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `purchase_record` (`id`,`uid`,`mangaId`,`purchasedChapterIdx`,`updateTime`,`createTime`) VALUES (?,?,?,?,?,?)";
        }
    }
}
