/*
 * Provides one lazily created greenDAO session over the SQLite database "qrcode_db", and migrates
 * that database when its schema version rises. The first call to getSession builds the manager,
 * which opens a writable database through UpgradeHelper and wraps it in a DaoMaster session. On
 * upgrade, the HistoryBeanDao and ListBeanDao tables are each copied to a temporary table. All
 * tables are then dropped and recreated, and the saved rows are copied back into the columns they
 * share with the new schema.
 */
package app.support;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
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

public class DatabaseManager {
    public static DatabaseManager instance;
    public final DaoSession daoSession;
    public final SQLiteDatabase database;

    /**
     * Only the first call builds the manager; later calls return the same session.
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
        // MApplication.instance must be set before the first getSession call. Opening the writable
        // database is the step where onCreate or onUpgrade runs, if needed.
        this.database = new UpgradeHelper(MApplication.instance, "qrcode_db", null).getWritableDatabase();
        // Sets the locale used for localized text collation on this connection.
        this.database.setLocale(Locale.CHINESE);
        this.daoSession = new DaoMaster(this.database).newSession();
    }

    /**
     * Open helper that migrates rows on every upgrade; super always receives null as the cursor
     * factory.
     */
    public static class UpgradeHelper extends DaoMaster.OpenHelper {
        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            MigrationHelper.ReCreateAllTableListener tableListener = new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database database, boolean ifNotExists) {
                    DaoMaster.createAllTables(database, ifNotExists);
                }

                @Override
                public void onDropAllTables(Database database, boolean ifExists) {
                    DaoMaster.dropAllTables(database, ifExists);
                }
            };
            // This list drives the backup loop, the fallback reflective drop and create, and the
            // restore loop; a DAO left out of it is neither backed up nor rebuilt.
            Class[] daoClasses = new Class[]{HistoryBeanDao.class, ListBeanDao.class};
            // Only a weak reference keeps the listener. If it is cleared before being read back,
            // the reflectMethod calls below do the drop and create.
            MigrationHelper.weakListener = new WeakReference<>(tableListener);
            // Wraps the raw SQLiteDatabase so that DaoConfig and the MigrationHelper calls can use
            // it.
            Database standardDatabase = new StandardDatabase(sqLiteDatabase);
            // Copy every existing table into a temporary table before the schema is recreated.
            for (Class daoClass : daoClasses) {
                DaoConfig daoConfig = new DaoConfig(standardDatabase, daoClass);
                String tableName = daoConfig.tablename;
                // A table absent from the old database has nothing to back up and gets no temp
                // table.
                if (MigrationHelper.isTableExists(standardDatabase, false, tableName)) {
                    try {
                        String tempTableName = daoConfig.tablename.concat("_TEMP");
                        // A leftover temp table of the same name is dropped first, so the CREATE
                        // ... AS SELECT does not fail on it.
                        standardDatabase.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // If this copy fails, the error is swallowed and the table has no backup,
                        // so its rows are gone after the drop below.
                        standardDatabase.execSQL("CREATE TEMPORARY TABLE " + tempTableName
                                + " AS SELECT * FROM `" + tableName + "`;");
                    } catch (SQLException ignored) {

                    }
                }
            }
            MigrationHelper.ReCreateAllTableListener listener = null;
            WeakReference<MigrationHelper.ReCreateAllTableListener> weakReference = MigrationHelper.weakListener;
            if (weakReference != null) {
                listener = weakReference.get();
            }
            if (listener != null) {
                // Drop with ifExists true, then create with ifNotExists false, so each table is
                // rebuilt from the current schema.
                listener.onDropAllTables(standardDatabase, true);
                listener.onCreateAllTables(standardDatabase, false);
            } else {
                MigrationHelper.reflectMethod(standardDatabase, "dropTable", true, daoClasses);
                MigrationHelper.reflectMethod(standardDatabase, "createTable", false, daoClasses);
            }
            // Restore the rows; not-null columns the old table lacked get their default value.
            for (Class daoClass : daoClasses) {
                String tableName = new DaoConfig(standardDatabase, daoClass).tablename;
                String tempTableName = tableName.concat("_TEMP");
                // A table with no backup is left as the freshly created empty table.
                if (MigrationHelper.isTableExists(standardDatabase, true, tempTableName)) {
                    try {
                        List<MigrationHelper.TableInfo> newColumns = MigrationHelper.TableInfo.getTableInfo(standardDatabase, tableName);
                        List<MigrationHelper.TableInfo> tempColumns = MigrationHelper.TableInfo.getTableInfo(standardDatabase, tempTableName);
                        ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                        ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                        // Columns found in both the old and the new table are copied as they are;
                        // columns are matched by TableInfo equality.
                        for (MigrationHelper.TableInfo column : tempColumns) {
                            if (newColumns.contains(column)) {
                                String quotedName = "`" + column.name + "`";
                                intoColumns.add(quotedName);
                                selectColumns.add(quotedName);
                            }
                        }
                        // New NOT NULL columns missing from the old table are filled with a
                        // literal. Example: old columns id and name, new columns id, name and
                        // count NOT NULL DEFAULT 0, give INTO (`id`,`name`,`count`) SELECT
                        // `id`,`name`,'0' AS `count`. New nullable columns are left out of the
                        // copy.
                        for (MigrationHelper.TableInfo column : newColumns) {
                            if (column.notnull && !tempColumns.contains(column)) {
                                String quotedName = "`" + column.name + "`";
                                intoColumns.add(quotedName);
                                // When dfltValue is null, the column is filled with an empty
                                // string literal.
                                selectColumns.add((column.dfltValue != null ? "'" + column.dfltValue + "' AS " : "'' AS ") + quotedName);
                            }
                        }
                        // With no shared or filled columns, no rows are copied and the temp table
                        // is simply dropped.
                        if (intoColumns.size() != 0) {
                            // REPLACE INTO makes a restored row replace any row that already holds
                            // the same unique key, instead of failing.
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
