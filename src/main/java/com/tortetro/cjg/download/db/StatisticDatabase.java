/*
 * Owns a SQLite database with a single table holding one integer app_id column. getInstance lazily
 * builds one shared helper, and deleteAppIds uses it to empty the table.
 */
package com.tortetro.cjg.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatisticDatabase extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "statistic";

    public static final String APP_ID = "app_id";

    private static final String DB_NAME = "statistic_db";

    private static final int VERSION = 1;

    private static StatisticDatabase database = null;

    public StatisticDatabase(Context context){
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE ON CONFLICT REPLACE makes inserting an id that is already present replace its
        // row, so each id is stored once.
        String create = "create table if not exists " + TABLE_NAME + " ("
                            + APP_ID + " integer not null UNIQUE ON CONFLICT REPLACE)";
        db.execSQL(create);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVertion) {
    }

    /**
     * The helper built from the first caller's context is reused for every later call.
     */
    public static StatisticDatabase getInstance(Context context){
        if(database == null){
            database = new StatisticDatabase(context);
        }
        return database;
    }

    public static void deleteAppIds(Context context){
        StatisticDatabase database = StatisticDatabase.getInstance(context);
        SQLiteDatabase db = database.getWritableDatabase();
        // Null where-arguments delete every row.
        db.delete(StatisticDatabase.TABLE_NAME, null, null);
    }

}
