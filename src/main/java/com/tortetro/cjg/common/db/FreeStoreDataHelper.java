package com.tortetro.cjg.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.tortetro.cjg.common.db.dao.City;

import java.sql.SQLException;

/**
 * The app's ORMLite database: the city table that the city screen fills from the server and reads
 * back in alphabetical order.
 */
public class FreeStoreDataHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "free_store.db";
    private static final int DATABASE_VERSION = 1;

    private static FreeStoreDataHelper instance;

    private Dao<City, Integer> cityDao;

    private FreeStoreDataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized FreeStoreDataHelper getHelper(Context context) {
        if (instance == null) {
            instance = new FreeStoreDataHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, City.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, City.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(database, connectionSource);
    }

    public synchronized Dao<City, Integer> getCity() throws SQLException {
        if (cityDao == null) {
            cityDao = getDao(City.class);
        }
        return cityDao;
    }
}
