// Stand-in for a greenDAO upgrade helper: table checks, column lists and DAO table calls by name.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class MigrationHelper {
    public static WeakReference<ReCreateAllTableListener> weakListener;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database database, boolean ifNotExists);

        void onDropAllTables(Database database, boolean ifExists);
    }

    public static boolean isTableExists(Database database, boolean temp, String table) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + (temp ? "sqlite_temp_master" : "sqlite_master")
                + " WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public static void reflectMethod(Database database, String methodName, boolean flag, Class<?>[] daoClasses) {
        for (Class<?> daoClass : daoClasses) {
            try {
                daoClass.getMethod(methodName, Database.class, boolean.class).invoke(null, database, flag);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * This stub's TableInfo keeps only name, notnull and dfltValue, while the library's TableInfo
     * also carries cid, type and pk.
     */
    public static class TableInfo {
        public final String name;
        public final boolean notnull;
        public final String dfltValue;

        public TableInfo(String name, boolean notnull, String dfltValue) {
            this.name = name;
            this.notnull = notnull;
            this.dfltValue = dfltValue;
        }

        public static List<TableInfo> getTableInfo(Database database, String table) {
            List<TableInfo> columns = new ArrayList<>();
            Cursor cursor = database.rawQuery("SELECT name, \"notnull\", dflt_value FROM pragma_table_info(?)", new String[]{table});
            while (cursor.moveToNext()) {
                columns.add(new TableInfo(cursor.getString(0), cursor.getInt(1) == 1, cursor.getString(2)));
            }
            cursor.close();
            return columns;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof TableInfo && name.equals(((TableInfo) other).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
