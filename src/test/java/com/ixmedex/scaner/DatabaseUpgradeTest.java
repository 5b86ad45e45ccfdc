/*
 * Opens a version-1 database file written with the old HISTORY_BEAN layout, which has no IS_PHOTO
 * column, through DatabaseManager. When TIME is NOT NULL, the upgraded file keeps the row, isPhoto
 * reads as false, and LIST_BEAN exists but is empty. When TIME holds NULL, the row breaks the new
 * NOT NULL rule, getSession throws, and the file is left at version 1 with its row.
 */
package com.ixmedex.scaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.support.DatabaseManager;

import com.ixmedex.scaner.bean.HistoryBean;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {
    @Test
    public void upgradeKeepsRowsAndFillsNewColumn() {
        // The time 42 is a distinct value, so the check below proves TIME was carried over and not
        // defaulted.
        oldDatabase("TIME INTEGER NOT NULL", 42);
        List<HistoryBean> rows = DatabaseManager.getSession().getHistoryBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("/a.jpg", rows.get(0).getPath());
        assertEquals("旧记录", rows.get(0).getContent());
        assertEquals(42, rows.get(0).getTime());
        assertFalse(rows.get(0).getIsPhoto());
        // LIST_BEAN did not exist in the old file, so a count of 0 shows it was created during the
        // upgrade and left empty.
        assertEquals(0, DatabaseManager.getSession().getListBeanDao().count());
    }

    @Test
    public void failedRestoreKeepsOldRows() {
        // A nullable TIME column holding NULL cannot be copied into the new TIME INTEGER NOT NULL
        // column.
        File path = oldDatabase("TIME INTEGER", null);
        assertThrows(SQLException.class, DatabaseManager::getSession);
        SQLiteDatabase old = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Version 1 and one row show the failed upgrade left the file as it was, not half
        // migrated.
        assertEquals(1, old.getVersion());
        assertEquals(1, DatabaseUtils.queryNumEntries(old, "HISTORY_BEAN"));
    }

    private static File oldDatabase(String timeColumn, Object time) {
        // getSession is expected to open this same qrcode_db file in the app's database directory.
        File path = RuntimeEnvironment.getApplication().getDatabasePath("qrcode_db");
        // In a fresh Robolectric environment the databases directory may not exist yet, and
        // openOrCreateDatabase cannot create it.
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE HISTORY_BEAN (PATH TEXT, CONTENT TEXT, " + timeColumn + ")");
        old.execSQL("INSERT INTO HISTORY_BEAN VALUES (?, ?, ?)", new Object[]{"/a.jpg", "旧记录", time});
        // Version 1 is below SCHEMA_VERSION 2, so the next open goes through the upgrade path.
        old.setVersion(1);
        old.close();
        return path;
    }
}
