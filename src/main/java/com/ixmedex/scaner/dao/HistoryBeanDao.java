/*
 * Maps HistoryBean to HISTORY_BEAN with four columns: path, content, time and isPhoto. None of
 * them is a primary key, so the key methods report no key and a row cannot be fetched or matched
 * by key. The bindValues overloads write an entity's fields in column order, and readEntity reads
 * them back in the same order from a cursor offset. Both bindValues overloads must stay in step
 * with each other and with the CREATE TABLE column order.
 */
package com.ixmedex.scaner.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixmedex.scaner.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN".
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, Void> {

    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 equal the cursor offsets used by readEntity and the column order in
         * createTable; the false flag marks each property as not a primary key.
         */
        public final static Property Path = new Property(0, String.class, "path", false, "PATH");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        /**
         * Stored as INTEGER 0 or 1 because SQLite has no boolean type.
         */
        public final static Property IsPhoto = new Property(3, boolean.class, "isPhoto", false, "IS_PHOTO");
    }

    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME and IS_PHOTO are NOT NULL because the bean holds them as primitive long and
        // boolean, while PATH and CONTENT may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"PATH\" TEXT," + // 0: path
                "\"CONTENT\" TEXT," + // 1: content
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"IS_PHOTO\" INTEGER NOT NULL );"); // 3: isPhoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Statements are reused across entities, and a null path or content skips its bind;
        // without clearing, that index would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // Bind indices are 1-based, so ordinal 2 (time) is index 3.
        stmt.bindLong(3, entity.getTime());
        // Written as 1 for true and 0 for false; readEntity treats any non-zero value as true.
        stmt.bindLong(4, entity.getIsPhoto() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        stmt.clearBindings();
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getIsPhoto() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal so the entity can start partway into a wider
        // cursor; at offset 0, PATH is column 0 and TIME is column 2.
        HistoryBean entity = new HistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.getLong(offset + 2), // time
                cursor.getShort(offset + 3) != 0 // isPhoto
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setIsPhoto(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Void updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(HistoryBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // Reports false for every entity, to match getKey, which always returns null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
