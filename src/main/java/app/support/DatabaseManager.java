package app.support;

import a.f.a.a.a.a_2;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixmedex.scaner.MApplication;
import com.ixmedex.scaner.dao.DaoMaster;
import com.ixmedex.scaner.dao.DaoSession;
import com.ixmedex.scaner.dao.HistoryBeanDao;
import com.ixmedex.scaner.dao.ListBeanDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Process-wide greenDAO session over "qrcode_db", built on the first getSession call.
 */
public class DatabaseManager {
    public static DatabaseManager instance;
    public final DaoSession daoSession;
    public final SQLiteDatabase database;

    /**
     * The inner check ensures only one manager is built. MApplication.instance must already be
     * set.
     */
    public static DaoSession getSession() {
        if (null == instance) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance.daoSession;
    }

    public DatabaseManager() {
        this.database = new UpgradeHelper(MApplication.instance, "qrcode_db", null).getWritableDatabase();
        // The locale governs SQLite's LOCALIZED collation for this connection.
        this.database.setLocale(Locale.CHINESE);
        this.daoSession = new DaoMaster(this.database).newSession();
    }

    public static class UpgradeHelper extends DaoMaster.OpenHelper {
        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            // The cursor factory argument is ignored, and null is always passed up.
            super(context, name, null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            a_2.a_3 tableListener = new a_2.a_3() {
                @Override
                public void a(Database database, boolean ifNotExists) {
                    DaoMaster.createAllTables(database, ifNotExists);
                }

                @Override
                public void b(Database database, boolean ifExists) {
                    DaoMaster.dropAllTables(database, ifExists);
                }
            };
            Class[] daoClasses = new Class[]{HistoryBeanDao.class, ListBeanDao.class};
            // Only a weak reference keeps the listener. If it is cleared before being read back,
            // the a_2.b calls below do the drop and create.
            a_2.a_5 = new WeakReference<>(tableListener);
            sqLiteDatabase.getVersion();
            Database standardDatabase = new StandardDatabase(sqLiteDatabase);
            // Copy every existing table into a temporary table before the schema is recreated.
            for (Class daoClass : daoClasses) {
                DaoConfig daoConfig = new DaoConfig(standardDatabase, daoClass);
                String tableName = daoConfig.tablename;
                if (a_2.a(standardDatabase, false, tableName)) {
                    try {
                        String tempTableName = daoConfig.tablename.concat("_TEMP");
                        // Dropping any leftover _TEMP table first stops CREATE from failing on the
                        // name.
                        standardDatabase.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // A TEMPORARY table exists only on this connection, so it must be read
                        // back before the connection closes.
                        standardDatabase.execSQL("CREATE TEMPORARY TABLE " + tempTableName
                                + " AS SELECT * FROM `" + tableName + "`;");
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String column : daoConfig.allColumns) {
                            stringBuilder.append(column);
                            stringBuilder.append(",");
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        stringBuilder.toString();
                    } catch (SQLException ignored) {

                    }
                }
            }
            a_2.a_3 listener = null;
            WeakReference<a_2.a_3> weakReference = a_2.a_5;
            if (weakReference != null) {
                listener = weakReference.get();
            }
            if (listener != null) {
                // Drop with IF EXISTS, create without IF NOT EXISTS. Every DAO table then comes
                // back empty in the new schema.
                listener.b(standardDatabase, true);
                listener.a(standardDatabase, false);
            } else {
                a_2.b(standardDatabase, "dropTable", true, daoClasses);
                a_2.b(standardDatabase, "createTable", false, daoClasses);
            }
            // Restore the rows; not-null columns the old table lacked get their default value.
            for (Class daoClass : daoClasses) {
                String tableName = new DaoConfig(standardDatabase, daoClass).tablename;
                String tempTableName = tableName.concat("_TEMP");
                if (a_2.a(standardDatabase, true, tempTableName)) {
                    try {
                        List newColumns = a_2.b_2.a(standardDatabase, tableName);
                        List tempColumns = a_2.b_2.a(standardDatabase, tempTableName);
                        ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                        ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                        // Columns the new table also contains are copied under the same quoted
                        // name.
                        for (a_2.b_2 column : (List<a_2.b_2>) tempColumns) {
                            if (newColumns.contains(column)) {
                                String quotedName = "`" + column.b + "`";
                                intoColumns.add(quotedName);
                                selectColumns.add(quotedName);
                            }
                        }
                        for (a_2.b_2 column : (List<a_2.b_2>) newColumns) {
                            if (column.d && !tempColumns.contains(column)) {
                                String quotedName = "`" + column.b + "`";
                                intoColumns.add(quotedName);
                                // When e is null, the column is filled with an empty string
                                // literal.
                                selectColumns.add((column.e != null ? "'" + column.e + "' AS " : "'' AS ") + quotedName);
                            }
                        }
                        // An empty column list would be invalid SQL, so the copy is skipped.
                        if (intoColumns.size() != 0) {
                            // With REPLACE, rows that collide on a unique key overwrite earlier
                            // ones instead of aborting.
                            standardDatabase.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns)
                                    + ") SELECT " + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                        }
                        // Reached only if the copy succeeds. An SQLException is passed on, so the
                        // upgrade's transaction rolls back and the old tables and rows stay.
                        standardDatabase.execSQL("DROP TABLE " + tempTableName);
                    } catch (SQLException e) {
                        throw e;
                    }
                }
            }

        }
    }
}
