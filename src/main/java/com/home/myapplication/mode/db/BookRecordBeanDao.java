/*
 * Maps BookRecordBean to a three-column SQLite table keyed by the book id string; each row stores
 * a chapter and a page position for one book. DaoMaster calls createTable and dropTable, and
 * greenDAO calls the bind and read methods when it saves and loads rows. Column order must agree
 * everywhere: Properties ordinals 0 to 2, the SQL columns, the bind indexes 1 to 3 and the cursor
 * offsets.
 */
package com.home.myapplication.mode.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.home.myapplication.ui.read.BookRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_RECORD_BEAN", in the form greenDAO 3.2.2 generates.
 */
public class BookRecordBeanDao extends AbstractDao<BookRecordBean, String> {

    public static final String TABLENAME = "BOOK_RECORD_BEAN";

    /**
     * Properties of entity BookRecordBean; greenDAO's DaoConfig reads them by reflection.
     */
    public static class Properties {
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property Chapter = new Property(1, int.class, "chapter", false, "CHAPTER");
        public final static Property PagePos = new Property(2, int.class, "pagePos", false, "PAGE_POS");
    }

    public BookRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public BookRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RECORD_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"CHAPTER\" INTEGER NOT NULL ," + // 1: chapter
                "\"PAGE_POS\" INTEGER NOT NULL );"); // 2: pagePos
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RECORD_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookRecordBean entity) {
        // Clears old bindings because statements are reused; without this, a null bookId would
        // keep the previous entity's id bound.
        stmt.clearBindings();
        String bookId = entity.getBookId();
        if (bookId != null) {
            // SQLite bind indexes start at 1, so column 0, BOOK_ID, binds at index 1.
            stmt.bindString(1, bookId);
        }
        stmt.bindLong(2, entity.getChapter());
        stmt.bindLong(3, entity.getPagePos());
    }

    /**
     * Counterpart of the method above for Android's SQLiteStatement; both must bind the same
     * columns in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookRecordBean entity) {
        stmt.clearBindings();
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        stmt.bindLong(2, entity.getChapter());
        stmt.bindLong(3, entity.getPagePos());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset shifts every read when this entity's columns do not start at column 0 of the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookRecordBean readEntity(Cursor cursor, int offset) {
        // CHAPTER and PAGE_POS are NOT NULL columns, so getInt needs no null check, unlike the id.
        return new BookRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
                cursor.getInt(offset + 1), // chapter
                cursor.getInt(offset + 2)); // pagePos
    }

    @Override
    public void readEntity(Cursor cursor, BookRecordBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapter(cursor.getInt(offset + 1));
        entity.setPagePos(cursor.getInt(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(BookRecordBean entity, long rowId) {
        // The key is the text book id, not the SQLite rowId, so the entity's own id is returned
        // and rowId is ignored.
        return entity.getBookId();
    }

    @Override
    public String getKey(BookRecordBean entity) {
        return entity != null ? entity.getBookId() : null;
    }

    @Override
    public boolean hasKey(BookRecordBean entity) {
        // An entity without a book id has no key, and because BOOK_ID is NOT NULL, SQLite rejects
        // an insert of such an entity.
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO refresh an existing entity's fields in place, as the three-argument
        // readEntity does.
        return true;
    }
}
