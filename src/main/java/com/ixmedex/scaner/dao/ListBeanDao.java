/*
 * Maps ListBean to LIST_BEAN, using the name text as its primary key. Because the key is the name,
 * getKey, hasKey and updateKeyAfterInsert all work from getName. The bind indices, property
 * ordinals and cursor offsets all follow the order name, then content.
 */
package com.ixmedex.scaner.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixmedex.scaner.bean.ListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIST_BEAN".
 */
public class ListBeanDao extends AbstractDao<ListBean, String> {

    public static final String TABLENAME = "LIST_BEAN";

    /**
     * Properties of entity ListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes Name the key property, and greenDAO uses it to load, update and
         * delete by key.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }

    public ListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PRIMARY KEY NOT NULL makes SQLite reject a row with a null name and a second row with
        // the same name.
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_BEAN\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListBean entity) {
        // Clearing matters because a null field skips its bind; with no clear, the previous
        // entity's value would be sent. A null name leaves index 1 as NULL, which the NOT NULL key
        // then rejects.
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListBean entity) {
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the same offset readEntity uses for name.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ListBean readEntity(Cursor cursor, int offset) {
        ListBean entity = new ListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ListBean entity, long rowId) {
        // The caller sets the text key before the insert. The SQLite rowId is an internal row
        // number, not this key, so the name is returned unchanged.
        return entity.getName();
    }

    @Override
    public String getKey(ListBean entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getName() : null;
    }

    @Override
    public boolean hasKey(ListBean entity) {
        // Calls getName directly, so the entity must not be null here, unlike getKey.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
