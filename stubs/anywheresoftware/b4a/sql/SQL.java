// Stand-in for the B4A SQL library: an android.database.sqlite.SQLiteDatabase and its cursors, as the app calls them.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        setObject(SQLiteDatabase.openDatabase(new File(dir, fileName).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
    }

    @Override
    public boolean IsInitialized() {
        return getObjectOrNull() != null && getObject().isOpen();
    }

    public Cursor ExecQuery(String sql) {
        return ExecQuery2(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return getObject().rawQuery(sql, args);
    }

    /** The first column of the first row as text; null when it is NULL or there is no row. */
    public String ExecQuerySingleResult(String sql) {
        return ExecQuerySingleResult2(sql, null);
    }

    public String ExecQuerySingleResult2(String sql, String[] args) {
        try (Cursor c = ExecQuery2(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void ExecNonQuery(String sql) {
        getObject().execSQL(sql);
    }

    public void ExecNonQuery2(String sql, List args) {
        getObject().execSQL(sql, args.getObject().toArray());
    }

    public void BeginTransaction() {
        getObject().beginTransaction();
    }

    public void TransactionSuccessful() {
        getObject().setTransactionSuccessful();
    }

    public void EndTransaction() {
        getObject().endTransaction();
    }

    public void Close() {
        getObject().close();
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public int getPosition() {
            return getObject().getPosition();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        private int column(String name) {
            return getObject().getColumnIndexOrThrow(name);
        }

        public String GetString(String name) {
            return GetString2(column(name));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public int GetInt(String name) {
            return GetInt2(column(name));
        }

        public int GetInt2(int index) {
            return getObject().getInt(index);
        }

        public Double GetDouble(String name) {
            return GetDouble2(column(name));
        }

        public Double GetDouble2(int index) {
            return getObject().getDouble(index);
        }

        public void Close() {
            getObject().close();
        }
    }
}
