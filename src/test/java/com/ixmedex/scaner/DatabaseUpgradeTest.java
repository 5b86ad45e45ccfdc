package com.ixmedex.scaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
        File path = RuntimeEnvironment.getApplication().getDatabasePath("qrcode_db");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE HISTORY_BEAN (PATH TEXT, CONTENT TEXT, TIME INTEGER NOT NULL)");
        old.execSQL("INSERT INTO HISTORY_BEAN VALUES (?, ?, ?)", new Object[]{"/a.jpg", "旧记录", 42});
        old.setVersion(1);
        old.close();

        List<HistoryBean> rows = DatabaseManager.getSession().getHistoryBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("/a.jpg", rows.get(0).getPath());
        assertEquals("旧记录", rows.get(0).getContent());
        assertEquals(42, rows.get(0).getTime());
        assertFalse(rows.get(0).getIsPhoto());
        assertEquals(0, DatabaseManager.getSession().getListBeanDao().count());
    }
}
