// Stand-in for a greenDAO upgrade helper: table checks, column lists and DAO table calls by name.
package a.f.a.a.a;

import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class a_2 {
    public static WeakReference<a_3> a_5;

    public interface a_3 {
        void a(Database database, boolean ifNotExists);

        void b(Database database, boolean ifExists);
    }

    public static boolean a(Database database, boolean temp, String table) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + (temp ? "sqlite_temp_master" : "sqlite_master")
                + " WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public static void b(Database database, String methodName, boolean flag, Class<?>[] daoClasses) {
        for (Class<?> daoClass : daoClasses) {
            try {
                daoClass.getMethod(methodName, Database.class, boolean.class).invoke(null, database, flag);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class b_2 {
        public final String b;
        public final boolean d;
        public final String e;

        public b_2(String name, boolean notNull, String defaultValue) {
            b = name;
            d = notNull;
            e = defaultValue;
        }

        public static List<b_2> a(Database database, String table) {
            List<b_2> columns = new ArrayList<>();
            Cursor cursor = database.rawQuery("SELECT name, \"notnull\", dflt_value FROM pragma_table_info(?)", new String[]{table});
            while (cursor.moveToNext()) {
                columns.add(new b_2(cursor.getString(0), cursor.getInt(1) == 1, cursor.getString(2)));
            }
            cursor.close();
            return columns;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && b.equals(((b_2) other).b);
        }

        @Override
        public int hashCode() {
            return b.hashCode();
        }
    }
}
