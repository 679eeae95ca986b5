/*
 * Keeps statistics request records in SQLite: a pending table whose rows carry a status stored as
 * the DataStatues ordinal, plus a sent-record table without a status column. One shared instance
 * is handed out and replaced whenever its database is not open, and every method except isDBOpen
 * is synchronized on that instance. Rows enter as UNSEND, query returns only UNSEND rows, the two
 * update methods move rows to SENDING so query no longer returns them, and deleteData removes a
 * row and copies it to the sent table when SnailStatistics.sSaveSendData is set. Each database
 * error is printed and swallowed, so a failure leaves the tables unchanged or yields an empty
 * list.
 */
package com.snail.statistics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.snail.statistics.SnailStatistics;
import com.snail.statistics.model.DBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类
 */
public class DBManager {
    /**
     * 上传记录表状态
     */
    public enum DataStatues {
        /**
         * 未发送
         */
        UNSEND,
        /**
         * 发送中
         */
        SENDING
    }

    /**
     * 表结构常量
     */
    interface StatistiscTableData {
        /*数据表名*/
        String TABLE_NAME = "statistics";
        /*发送地址*/
        String SEND_URL = "sendurl";
        /*发送状态*/
        String STATUEDS = "statues";
        /*成功表*/
        String TABLE_SEND = "sendstatistics";
        /*创建表 SQl*/
        String TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SEND_URL + " TEXT NOT NULL"
                + "," + STATUEDS + " INTEGER"
                + ")";
        /*创建发送记录表 SQl*/
        String TABLE_SEND_SQL = "CREATE TABLE " + TABLE_SEND + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SEND_URL + " TEXT NOT NULL"
                + ")";
    }

    /* 单例对象*/
    private static DBManager instance;
    /**
     * Stays null when getWritableDatabase throws in the constructor; isDBOpen then reports false,
     * so the next getInstancs builds a fresh manager and tries to open the database again.
     */
    private SQLiteDatabase db;
    private DBHelper helper;


    /* 获取单例对象，数据库未打开时重新创建*/
    public synchronized static DBManager getInstancs(Context context) {
        // A closed or never-opened database makes the cached instance useless, so a new one is
        // built instead of returning it.
        if (instance == null || !instance.isDBOpen())
            instance = new DBManager(context);
        return instance;
    }

    /*构造方法*/
    private DBManager(Context context) {
        helper = new DBHelper(context);
        try {
            db = helper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加数据
     */
    public synchronized void addData(DBModel data) {
        addData(data, StatistiscTableData.TABLE_NAME);
    }

    /**
     * 添加行为成功记录
     */
    public synchronized void addSuccessData(DBModel data) {
        // With saving of sent records turned off, the call does nothing.
        if (!SnailStatistics.sSaveSendData) return;
        addData(data, StatistiscTableData.TABLE_SEND);
    }

    /**
     * 添加数据
     */
    private void addData(DBModel data, String table) {
        try {
            ContentValues values = new ContentValues();
            values.put(StatistiscTableData.SEND_URL, data.getsaveUrl());
            // Only the pending table has a status column; putting the status into the sent table's
            // values would make that insert fail.
            if (table.equals(StatistiscTableData.TABLE_NAME))
                values.put(StatistiscTableData.STATUEDS, DataStatues.UNSEND.ordinal());
            // SQLiteDatabase.insert reports an error by returning -1 rather than throwing, and
            // that result is not checked here.
            db.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除数据
     */
    public synchronized void deleteData(DBModel data) {
        try {
            // Deletes by row id, so a model still holding the default id -1 matches no row and
            // nothing is copied.
            int row = db.delete(StatistiscTableData.TABLE_NAME,
                    BaseColumns._ID + "=?",
                    new String[]{String.valueOf(data.getId())});
            // Copying only when a row was actually removed keeps a repeated delete of the same
            // model from adding duplicate sent records; the private addData is called directly
            // because the lock is already held.
            if (row > 0) {
                if (SnailStatistics.sSaveSendData)
                    addData(data, StatistiscTableData.TABLE_SEND);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新状态
     */
    public synchronized void updateStatues(int id, DataStatues statues) {
        try {
            ContentValues values = new ContentValues();
            values.put(StatistiscTableData.STATUEDS, statues.ordinal());
            // The update matches on row id; an id with no row changes nothing and raises no error.
            db.update(StatistiscTableData.TABLE_NAME, values, BaseColumns._ID + " = ?",
                    new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将所有未发送数据标记为发送中
     */
    public synchronized void updateAllDate() {
        try {
            ContentValues values = new ContentValues();
            values.put(StatistiscTableData.STATUEDS, DataStatues.SENDING.ordinal());
            // Only rows that are still UNSEND are switched to SENDING, in one statement, so rows
            // already SENDING are left as they are.
            db.update(StatistiscTableData.TABLE_NAME, values,
                    StatistiscTableData.STATUEDS + " = ?",
                    new String[]{String.valueOf(DataStatues.UNSEND.ordinal())});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有未发送数据
     */
    public synchronized List<DBModel> query() {
        List<DBModel> list = new ArrayList<>();
        try {
            // The ordinal is an int placed into the SQL text, so with UNSEND at ordinal 0 the
            // condition reads statues = 0 and needs no quoting.
            Cursor cursor = db.rawQuery("SELECT * FROM " + StatistiscTableData.TABLE_NAME
                    + " where "+StatistiscTableData.STATUEDS + " = " + DataStatues.UNSEND.ordinal(), null);
            while (cursor.moveToNext()) {
                int line = cursor.getColumnIndexOrThrow(StatistiscTableData.SEND_URL);
                String name = cursor.getString(line);
                // The model is built from the stored string as it is, so any POST marker, user
                // agent or header section saved with it is kept.
                DBModel data = new DBModel(name);
                line = cursor.getColumnIndexOrThrow(BaseColumns._ID);
                data.setId(cursor.getInt(line));
                list.add(data);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean isDBOpen() {
        return db == null ? false : db.isOpen();
    }
}
