/*
 * Wraps one writable SQLiteDatabase for the single cache table named in GlobalCon. Each instance
 * opens the database when it is constructed. The caller must close every cursor it gets and then
 * call closeDB. The query, insert, update and delete methods forward to SQLiteDatabase on that
 * table. The inner DatabaseHelper creates the schema, and when the version changes it drops and
 * recreates the table, which loses all cached rows.
 */
package com.tortetro.cjg.network;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tortetro.cjg.global.GlobalVar;

public class DBHelper
{
    private  DatabaseHelper databaseHelper;
    private  SQLiteDatabase sqLiteDatabase;

    public  DBHelper()
    {
        databaseHelper = new DatabaseHelper(GlobalVar.getInstance());
        // getWritableDatabase runs onCreate or onUpgrade if needed, so the schema exists before
        // any method is called.
        sqLiteDatabase = databaseHelper.getWritableDatabase();
    }

    public Cursor doQuery(String[] columns,String selection, String[] selectionArgs)
    {
        // The returned cursor is owned by the caller and must be closed before closeDB.
        return sqLiteDatabase.query(GlobalCon.TABLE_NAME,columns,selection,selectionArgs, null, null, null);
    }

    public long doInsert(ContentValues cv)
    {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure.
        long row = sqLiteDatabase.insert(GlobalCon.TABLE_NAME, null, cv);
        return row;
    }

    public void doDelete(int id)
    {
        String where = GlobalCon.DBColumns.KEY_ID + "=?";
        String[] whereValue ={ Integer.toString(id)};
        sqLiteDatabase.delete(GlobalCon.TABLE_NAME, where, whereValue);
    }

    public void doDeleteWhere(String where, String[] whereValue)
    {
        sqLiteDatabase.delete(GlobalCon.TABLE_NAME, where, whereValue);
    }

    public void doUpdate(int id, ContentValues cv)
    {
        String where = GlobalCon.DBColumns.KEY_ID + "=?";
        String[] whereValue ={ Integer.toString(id) };
        sqLiteDatabase.update(GlobalCon.TABLE_NAME, cv, where, whereValue);
    }

    public void doUpdateWhere(String where, String[] whereValue, ContentValues cv)
    {
        sqLiteDatabase.update(GlobalCon.TABLE_NAME, cv, where, whereValue);
    }
    /**
     * Reads six columns by position in schema order (key_id, api, createDate, data, lifecycle,
     * token). Each value is followed by a comma, so one row gives something like
     * "1,x,123,y,15,null,", because a null string is appended as "null".
     */
    public String exeQuery(String sql)
    {
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        StringBuffer buffer =new StringBuffer();
        while(cursor.moveToNext())
        {
            buffer.append(cursor.getInt(0)).append(",").append(cursor.getString(1)).append(",").append(cursor.getString(2)).append(",")
                    .append(cursor.getString(3)).append(",").append(cursor.getInt(4)).append(",").append(cursor.getString(5)).append(",");
        }
        cursor.close();
        return buffer.toString();
    }

    public void exeDO(String sql)
    {
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Closes the database first and then the helper that opened it.
     */
    public void closeDB()
    {
        if(sqLiteDatabase != null)
        {
            sqLiteDatabase.close();
        }
        if(databaseHelper != null)
        {
            databaseHelper.close();
        }
    }

    private class DatabaseHelper extends SQLiteOpenHelper
    {
        public DatabaseHelper(Context context)
        {
            super(context, GlobalCon.DB_NAME, null, GlobalCon.DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            StringBuffer sql = new StringBuffer();
            sql.append("create table " + GlobalCon.TABLE_NAME + "(");
            sql.append(GlobalCon.DBColumns.KEY_ID + " integer primary key autoincrement,");
            sql.append(GlobalCon.DBColumns.API + " text,");
            // createDate is declared as text, so the long written by BaseGetData is stored as its
            // decimal string, which Long.parseLong reads back.
            sql.append(GlobalCon.DBColumns.CREATEDATE + " text,");
            sql.append(GlobalCon.DBColumns.DATA + " text,");
            sql.append(GlobalCon.DBColumns.LIFECYCLE + " integer,");

            sql.append(GlobalCon.DBColumns.TOKEN + " text);");
            db.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Any version change discards the whole cache instead of migrating it.
            String sql  = " drop table if exists " + GlobalCon.TABLE_NAME;
            db.execSQL(sql);
            onCreate(db);
        }
    }
}
