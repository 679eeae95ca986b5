package com.tortetro.cjg.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The schema of snail_app_store.db, shared by CacheUtils (cache_table) and MyGameDbHelper
 * (my_game_table). An upgrade drops both tables and builds them again.
 */
public class BaseSQLiteHelper extends SQLiteOpenHelper {

    public BaseSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists cache_table(_id integer primary key autoincrement,"
                + " cache_key text unique, cache_content text, cache_time integer, cache_token text)");
        db.execSQL("create table if not exists my_game_table(_id integer primary key autoincrement,"
                + " apkId integer, apkLabel text, apkSize integer, apkPkgName text, apkUrl text,"
                + " apkVersionCode integer, iconUrl text, downloadId integer, downloadPercent integer,"
                + " downloadSize integer, downloadState integer, downloadUri text, apkVersionName text,"
                + " apkMd5 text, isUpdate integer default 0, flowfree integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists cache_table");
        db.execSQL("drop table if exists my_game_table");
        onCreate(db);
    }
}
