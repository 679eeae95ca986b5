package third.com.snail.trafficmonitor.engine.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Calendar;

import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.data.table.Network;
import third.com.snail.trafficmonitor.engine.data.table.Profile;
import third.com.snail.trafficmonitor.engine.data.table.Record;
import third.com.snail.trafficmonitor.engine.data.table.Traffic;
import third.com.snail.trafficmonitor.engine.util.Logger;

/**
 * The traffic database behind TrafficProvider: the apps, networks, profile and record tables, and
 * one traffic table a month (the current and the next month's are made on each open).
 */
public class TrafficDataHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = Logger.makeTag(TrafficDataHelper.class);

    public static final String DATABASE_NAME = "traffic.db";
    private static final int DATABASE_VERSION = 1;

    public TrafficDataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, App.class);
            TableUtils.createTableIfNotExists(connectionSource, Network.class);
            TableUtils.createTableIfNotExists(connectionSource, Profile.class);
            TableUtils.createTableIfNotExists(connectionSource, Record.class);
        } catch (SQLException e) {
            throw new android.database.SQLException(e.toString());
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        try {
            ConnectionSource source = new AndroidConnectionSource(db);
            createTrafficTable(source, getTrafficTableName(year, month));
            createTrafficTable(source, month == 11 ? getTrafficTableName(year + 1, 0) : getTrafficTableName(year, month + 1));
        } catch (SQLException e) {
            Logger.log(TAG, "traffic table not created: " + e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * The month counts from 0, as Calendar.MONTH does: January 2016 is traffic_201600.
     */
    public static String getTrafficTableName(int year, int month) {
        String monthTemp = (month >= 10 ? "" + month : "" + 0 + month);
        return String.format("traffic_%d%s", year, monthTemp);
    }

    /**
     * Makes the monthly traffic table unless it is there.
     */
    public void createTrafficTable(String tableName) throws SQLException {
        createTrafficTable(getConnectionSource(), tableName);
    }

    private static void createTrafficTable(ConnectionSource source, String tableName) throws SQLException {
        DatabaseTableConfig<Traffic> config = DatabaseTableConfig.fromClass(source, Traffic.class);
        config.setTableName(tableName);
        TableUtils.createTableIfNotExists(source, config);
    }
}
