/*
 * Keeps a record of downloaded games in my_game_table of the database file shared with CacheUtils,
 * with one row per download that holds the app's identity, its download id and its progress.
 * getInstance creates the single helper through the private constructor, and each instance method
 * is synchronized on that object and works through the static myGameDbHelper reference. insert
 * adds a row, update rewrites progress for a download id, select loads all rows into AppInfo
 * objects, and the two delete methods remove rows by download id or by package name.
 */
package com.tortetro.cjg.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tortetro.cjg.common.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏数据库操作类
 */
public class MyGameDbHelper extends BaseSQLiteHelper {
    public static final String TAG = MyGameDbHelper.class.getSimpleName();

    /**
     * insert returns RESULT_OK on success, and RESULT_FOR_INSERT_1 for a null AppInfo, a null
     * database or a failed statement.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_FOR_INSERT_1 = 1;
    public static final int RESULT_FOR_INSERT_2 = 2;

    private static MyGameDbHelper myGameDbHelper;

    public static synchronized MyGameDbHelper getInstance(Context mContext) {
        if (myGameDbHelper == null) {
            // Uses the same file name and version as CacheUtils, so both helpers use one database
            // file.
            myGameDbHelper = new MyGameDbHelper(mContext, "snail_app_store.db", null,
                    142);
        }

        return myGameDbHelper;
    }

    private MyGameDbHelper(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * 数据入库
     */
    public synchronized int insert(AppInfo appInfo) {
        if (appInfo == null) {
            return RESULT_FOR_INSERT_1;
        }


        SQLiteDatabase sdb = myGameDbHelper.getWritableDatabase();

        if (sdb == null) {
            return RESULT_FOR_INSERT_1;
        }

        // The transaction commits at endTransaction only if setTransactionSuccessful was reached;
        // if execSQL throws, it stays unmarked and the insert is rolled back.
        sdb.beginTransaction();
        try {
            // The twelve placeholders follow the column order here, which must match the order of
            // the values array below.
            String sql = "insert into my_game_table(apkId,apkLabel,apkSize,apkPkgName,apkUrl,apkVersionCode,iconUrl,downloadId,downloadPercent,downloadSize,downloadState,downloadUri)values(?,?,?,?,?,?,?,?,?,?,?,?)";
            sdb.execSQL(
                    sql,
                    new Object[]{appInfo.getAppId(),
                            appInfo.getAppLabel(), appInfo.getApkSize(),
                            appInfo.getPkgName(), appInfo.getApkUrl(),
                            appInfo.getAppVersionCode(),
                            appInfo.getIconUrl(), appInfo.getApkDownloadId(),
                            appInfo.getDownloadedPercent(),
                            appInfo.getDownloadedSize(),
                            appInfo.getDownloadState(), appInfo.getLocalUri()});
            sdb.setTransactionSuccessful();
            // The finally block ends the transaction before this value reaches the caller.
            return RESULT_OK;
        } catch (Exception e) {

        } finally {
            sdb.endTransaction();
        }

        // Reached only after execSQL threw, with the exception discarded.
        return RESULT_FOR_INSERT_1;
    }


    /**
     * 更新数据
     */
    public synchronized int update(AppInfo appInfo) {
        // Unlike insert, a null AppInfo or a null database throws instead of returning a code.
        if (appInfo == null) {
            throw new NullPointerException("AppInfo is null.");
        }

        SQLiteDatabase sdb = myGameDbHelper.getWritableDatabase();

        if (sdb == null) {
            throw new NullPointerException("SQLiteDatabase is null.");
        }

        // Only the progress columns change; the identity columns written by insert keep their
        // values.
        ContentValues values = new ContentValues();
        values.put("downloadPercent", appInfo.getDownloadedPercent());
        values.put("downloadSize", appInfo.getDownloadedSize());
        values.put("downloadState", appInfo.getDownloadState());
        values.put("downloadUri", appInfo.getLocalUri());

        String[] args = {String.valueOf(appInfo.getApkDownloadId())};
        // Returns the number of rows whose downloadId matched, so 0 means that no row exists for
        // that download.
        return sdb.update("my_game_table", values, "downloadId=?", args);

    }

    /**
     * 判断应用是否存在于数据库之中
     */
    public synchronized boolean isAppExists(int appId) {

        SQLiteDatabase sdb = myGameDbHelper.getReadableDatabase();

        if (sdb != null) {
            // Selecting the constant 1 checks for a row without reading any of its columns.
            String sql = "select 1 from my_game_table where apkId=?";
            Cursor cursor = sdb.rawQuery(sql, new String[]{String.valueOf(appId)});

            if (cursor.moveToNext()) {
                cursor.close();
                return true;
            }

            cursor.close();
            sdb.close();
            return false;
        }

        // When no database handle is obtained, the app is reported as present.
        return true;
    }

    /**
     * 数据库查询方法
     */
    public synchronized List<AppInfo> select() {
        List<AppInfo> appInfoArrayList = new ArrayList<AppInfo>();

        SQLiteDatabase sdb = myGameDbHelper.getReadableDatabase();

        if (sdb != null) {
            String sql = "select apkId,apkLabel,apkSize,apkPkgName,apkUrl,apkVersionCode,iconUrl,downloadId,downloadPercent,downloadSize,downloadState,downloadUri from my_game_table";
            Cursor cursor = sdb.rawQuery(sql, null);

            // Columns are read by position, so index steps through the select list in order, and
            // it restarts at 0 for each row.
            while (cursor.moveToNext()) {
                int index = 0;
                AppInfo info = new AppInfo();
                info.setAppId(cursor.getInt(index++));
                info.setAppLabel(cursor.getString(index++));
                info.setApkSize(cursor.getLong(index++));
                String pkg = cursor.getString(index++);
                // 跳过应用自身
                if ("com.tortetro.cjg".equals(pkg)) {
                    // The row is left out of the list, and the values already read into info are
                    // dropped with it.
                    continue;
                }
                info.setPkgName(pkg);
                info.setApkUrl(cursor.getString(index++));
                info.setAppVersionCode(cursor.getInt(index++));
                info.setIconUrl(cursor.getString(index++));
                info.setApkDownloadId(cursor.getLong(index++));
                info.setDownloadedPercent(cursor.getInt(index++));
                info.setDownloadedSize(cursor.getInt(index++));
                info.setDownloadState(cursor.getInt(index++));
                info.setLocalUri(cursor.getString(index++));
                appInfoArrayList.add(info);
            }

            cursor.close();
            sdb.close();

            return appInfoArrayList;
        }

        // The list is never null; it is empty when the table has no rows or no database is
        // obtained.
        return appInfoArrayList;

    }


    /**
     * 删除数据库记录
     */
    public synchronized boolean delete(long apkDownloadId) {
        SQLiteDatabase sdb = myGameDbHelper.getWritableDatabase();

        if (sdb != null) {
            String deleteSql = "delete from my_game_table where downloadId=?";
            // execSQL gives no count of affected rows, so true only means that the statement ran,
            // even if no row matched.
            sdb.execSQL(deleteSql, new Object[]{apkDownloadId});
            sdb.close();

            return true;
        }

        return false;
    }

    /**
     * 根据包名删除数据库记录
     */
    public synchronized boolean deleteByPkgName(String pkgName) {
        SQLiteDatabase sdb = myGameDbHelper.getWritableDatabase();

        if (sdb != null) {
            String deleteSql = "delete from my_game_table where apkPkgName=?";
            // As with delete, true is returned whether or not any row had this package name.
            sdb.execSQL(deleteSql, new Object[]{pkgName});
            sdb.close();
            return true;
        }

        return false;
    }

}
