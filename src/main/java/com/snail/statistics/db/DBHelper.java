/*
 * Creates the SQLite file "statistics.db" at schema version 1 with two tables of send URLs, one of
 * which also has an integer status column. Any upgrade drops both tables and recreates them empty.
 */
package com.snail.statistics.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		super(context, "statistics.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE statistics (_id INTEGER PRIMARY KEY AUTOINCREMENT,sendurl TEXT NOT NULL,statues INTEGER)");
		db.execSQL("CREATE TABLE sendstatistics (_id INTEGER PRIMARY KEY AUTOINCREMENT,sendurl TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// All stored rows are lost on upgrade.
		dropTables(db);

		onCreate(db);
	}

	/**
	 * 删除数据库表
	 * @param db
	 */
	private void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS statistics");
		db.execSQL("DROP TABLE IF EXISTS sendstatistics");
	}
}
