package app.page.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.comics.MainDatabase_Impl;
import com.britevo.comics.model.po.ComicsPo;

/** Insertion adapter for comics; the category list is stored as text through the DAO's converter. */
public final class ChapterInserter extends EntityInsertionAdapter {
    public final ComicDao dao;

    public ChapterInserter(ComicDao dao, MainDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object t) {
        ComicsPo comicsPo = (ComicsPo) t;
        // A null id is bound as NULL, so the row gets a new key.
        if (comicsPo.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, comicsPo.getId().longValue());
        }
        // Binding indexes follow the column list in createQuery.
        supportSQLiteStatement.bindString(2, comicsPo.getMangaId());
        supportSQLiteStatement.bindString(3, comicsPo.getName());
        supportSQLiteStatement.bindString(4, comicsPo.getCover());
        supportSQLiteStatement.bindString(5, comicsPo.getAuthor());
        supportSQLiteStatement.bindString(6, comicsPo.getAuthorId());
        supportSQLiteStatement.bindString(7, comicsPo.getAvatar());
        supportSQLiteStatement.bindString(8, comicsPo.getDescription());
        supportSQLiteStatement.bindString(9, comicsPo.getSketch());
        supportSQLiteStatement.bindString(10, this.dao.converter.to(comicsPo.getCategory()));
        // The boolean is stored as 1 or 0.
        supportSQLiteStatement.bindLong(11, comicsPo.getVipBook() ? 1L : 0L);
        supportSQLiteStatement.bindLong(12, comicsPo.getCreateTime());
        supportSQLiteStatement.bindLong(13, comicsPo.getUpdateTime());
    }

    @Override
    public final String createQuery() {
        // A comic with the same key replaces the stored row.
        return "INSERT OR REPLACE INTO `comic` (`id`,`mangaId`,`name`,`cover`,`author`,`authorId`,`avatar`,`description`,`sketch`,`category`,`vipBook`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
