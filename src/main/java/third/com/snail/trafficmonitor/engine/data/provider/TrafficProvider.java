/*
 * Serves the apps, networks, profile, record and monthly traffic_ tables of the TrafficDataHelper
 * database through an OrmLite content provider. onCreate registers a directory and an item pattern
 * per table, plus directory patterns for the current and next month's traffic tables.
 * call("updateSplitTableConfig") adds further traffic table patterns at run time, taking codes
 * from the shared patternCode. Matched requests reach onQuery, onInsert, onDelete and onUpdate.
 * For traffics directory URIs these use the second path segment as the table; otherwise they use
 * the matched pattern's table.
 */
package third.com.snail.trafficmonitor.engine.data.provider;

import android.content.ContentUris;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;

import com.tojc.ormlite.android.OrmLiteSimpleContentProvider;
import com.tojc.ormlite.android.framework.MatcherController;
import com.tojc.ormlite.android.framework.MatcherPattern;
import com.tojc.ormlite.android.framework.MimeTypeVnd;
import com.tojc.ormlite.android.framework.OperationParameters;

import java.util.Calendar;

import third.com.snail.trafficmonitor.engine.util.Logger;
import third.com.snail.trafficmonitor.engine.data.TrafficDataHelper;
import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.data.table.Network;
import third.com.snail.trafficmonitor.engine.data.table.Profile;
import third.com.snail.trafficmonitor.engine.data.table.Record;
import third.com.snail.trafficmonitor.engine.data.table.Traffic;

public class TrafficProvider extends OrmLiteSimpleContentProvider<TrafficDataHelper> {

    private final String TAG = Logger.makeTag(TrafficProvider.class);

    private MatcherController matcherController;

    /**
     * Next code for a split-table pattern. It starts at 11, just past the fixed codes 1–10, and
     * increments after each registration so no two patterns share a code.
     */
    private int patternCode = 11;

    @Override
    protected Class<TrafficDataHelper> getHelperClass() {
        return TrafficDataHelper.class;
    }


    /**
     * Fixed match codes come in pairs: odd codes for a table's directory pattern and even codes
     * for its "#" item pattern.
     */
    public static final int TRAFFIC_DIRECTORY = 1;
    public static final int TRAFFIC_ITEM = 2;

    public static final int APP_DIRECTORY = 3;
    public static final int APP_ITEM = 4;

    public static final int NETWORK_DIRECTORY = 5;
    public static final int NETWORK_ITEM = 6;

    public static final int PROFILE_DIRECTORY = 7;
    public static final int PROFILE_ITEM = 8;

    public static final int RECORD_DIRECTORY = 9;
    public static final int RECORD_ITEM = 10;

    @Override
    public boolean onCreate() {
        Logger.log("TrafficProvider onCreate");

        // 先使用add(Class<T>, MimeTypeVnd.SubType, String, int)将各种Uri定义加进去。
        matcherController = new MatcherController().
                add(Traffic.class, MimeTypeVnd.
                                SubType.DIRECTORY, "", TRAFFIC_DIRECTORY).
                add(Traffic.class, MimeTypeVnd.SubType.ITEM, "#", TRAFFIC_ITEM).
                add(App.class, MimeTypeVnd.SubType.DIRECTORY, "", APP_DIRECTORY).
                add(App.class, MimeTypeVnd.SubType.ITEM, "#", APP_ITEM).

                add(Network.class, MimeTypeVnd.SubType.DIRECTORY, "", NETWORK_DIRECTORY).
                add(Network.class, MimeTypeVnd.SubType.ITEM, "#", NETWORK_ITEM).

                add(Profile.class, MimeTypeVnd.SubType.DIRECTORY, "", PROFILE_DIRECTORY).
                add(Profile.class, MimeTypeVnd.SubType.ITEM, "#", PROFILE_ITEM).

                add(Record.class, MimeTypeVnd.SubType.DIRECTORY, "", RECORD_DIRECTORY).
                add(Record.class, MimeTypeVnd.SubType.ITEM, "#", RECORD_ITEM);

        // Calendar.MONTH is zero-based, 0 to 11, and table names use it unchanged. April, month 3,
        // yields the suffix "03".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // 为当前月和下一个月的分表注册Uri
        if (month == 11) {

            {
                String tableName;

                {
                    // Pads single-digit months to two characters. When this branch runs, month is
                    // always 11, giving "traffic_<year>11".
                    String monthTemp = (month >= 10 ? "" + month : "" + 0 + month);
                    tableName = String.format("traffic_%d%s", year, monthTemp);
                }

                this.matcherController.add(Traffic.class, MimeTypeVnd.
                        SubType.DIRECTORY, tableName, patternCode++);
            }

            {
                // 下一个月是次年的第0个月
                int tempYear = year + 1;
                // The month after 11 rolls over to month 0 of the following year, so the second
                // table is "traffic_<year+1>00".
                int tempMonth = 0;

                String tableName;
                {
                    String monthTemp = "" + 0 + tempMonth;
                    tableName = String.format("traffic_%d%s", tempYear, monthTemp);
                }

                this.matcherController.add(Traffic.class, MimeTypeVnd.
                        SubType.DIRECTORY, tableName, patternCode++);
            }
        } else {
            // month 的取值范围为 0 ~ 11
            for (int i = 0; i < 2; i++) {

                String tableName;
                {
                    // The loop runs twice, first with the current month and then with month + 1.
                    // Month is at most 10 here, so no year rollover is needed: month 9 registers
                    // "…09" then "…10".
                    String monthTemp = (month >= 10 ? "" + month : "" + 0 + month);
                    tableName = String.format("traffic_%d%s", year, monthTemp);
                }

                // Each registered table consumes a fresh code; two iterations move patternCode
                // from 11 to 13.
                this.matcherController.add(Traffic.class, MimeTypeVnd.
                        SubType.DIRECTORY, tableName, patternCode++);
                month++;
            }
        }

        // Called only after every add, so all patterns go to the base class together.
        setMatcherController(matcherController);

        Logger.debug(TAG, toString());

        return true;
    }

    /**
     * Handles only the "updateSplitTableConfig" method, where arg is the table name. It returns a
     * Bundle whose "data" key holds that method's result; any other method returns null. A null
     * method throws NullPointerException.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Logger.debug(TAG, toString());

        Logger.log(TAG, "TrafficProvider call tableName" + arg);

        Bundle bundle = null;
        if (method.equals("updateSplitTableConfig")) {

            int ret = updateSplitTableConfig(arg);

            bundle = new Bundle();
            bundle.putInt("data", ret);

        }
        return bundle;
    }

    /**
     * Registers the given table as another traffics directory pattern with the next patternCode,
     * then hands the updated controller back to the base class. Always returns 0.
     */
    private int updateSplitTableConfig(String tableName) {

        matcherController.add(Traffic.class, MimeTypeVnd.SubType.DIRECTORY, tableName, patternCode++);
        setMatcherController(matcherController);

        return 0;
    }

    @Override
    public Cursor onQuery(TrafficDataHelper databaseHelper, SQLiteDatabase database,
                          MatcherPattern matchData, OperationParameters.QueryParameters queryParameters) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        qb.setTables(matchData.getTableInfo().getName());

        qb.setProjectionMap(matchData.getTableInfo().getProjectionMap());

        String sortOrder = getSortOrderStringForQuery(matchData, queryParameters);
        String itemWhere = null;
        String[] selectionArgs = queryParameters.getSelectionArgs();

        switch (matchData.
                getMimeTypeVnd().getSubType()) {
            case ITEM:
                qb.appendWhere(
                        matchData.
                                getTableInfo().getIdColumnInfo().getColumnName());
                qb.appendWhere("=");
                qb.appendWhere(queryParameters.getUri().
                        getPathSegments().get(1));
                // the id is the first parameter: its condition comes before the selection
                itemWhere = matchData.getTableInfo().getIdColumnInfo().getColumnName() + "=?";
                // Puts the id from the URI ahead of the caller's arguments because the "id=?"
                // placeholder comes first in the SQL. For example, item id 5 with args ["x"] gives
                // ["5","x"].
                String[] args = selectionArgs != null ? selectionArgs : new String[0];
                selectionArgs = new String[args.length + 1];
                selectionArgs[0] = queryParameters.getUri().getPathSegments().get(1);
                System.arraycopy(args, 0, selectionArgs, 1, args.length);
                break;
        }

        // The first path segment selects how the SQL is assembled, such as "apps", "record" or
        // "traffics".
        String op = queryParameters.getUri().getPathSegments().get(0);

        StringBuilder SQL = new StringBuilder();
        switch (op) {
            case TrafficContact.CONTENT_URI_PATH:
                // 分表的表名在第二段路径中
                op = itemWhere != null ? matchData.getTableInfo().getName()
                        : queryParameters.getUri().getPathSegments().get(1);
            // The traffics case has no break and falls into this block with op already replaced by
            // the real table name. For item URIs that is the matched table; for directories it is
            // the second segment, as in traffics/traffic_<year>03.
            case RecordContact.CONTENT_URI_PATH: {
                String table = op;
                // Joins apps and networks to the chosen table through its app_id and network_id
                // columns, then returns all columns of the three tables.
                SQL.append("select *").append(" from apps,networks,").append(table);
                SQL.append(" where apps._id=").append(table).append(".app_id");
                SQL.append(" and networks._id=").append(table).append(".network_id");
                if (itemWhere != null) {
                    SQL.append(" and ").append(table).append(".").append(itemWhere);
                }

                // Prefixes the selection with "<table>.", so it must begin with a column of that
                // table. Compound selections get only their first column qualified.
                if (queryParameters.getSelection() != null) {
                    SQL.append(" and ").append(table).append(".").append(queryParameters.getSelection());
                }

                // Each projection entry is appended as one more AND condition on the table; the
                // select list stays "*".
                if (queryParameters.getProjection() != null) {
                    for (int i = 0; i < queryParameters.getProjection().length; ++i) {
                        SQL.append(" and ").append(table).append(".").append(queryParameters.getProjection()[i]);
                    }
                }
                break;
            }

            case AppContract.CONTENT_URI_PATH:
            case NetworkContact.CONTENT_URI_PATH:
            // These single-table paths open with WHERE on the first condition present, in the
            // order item id, then selection, then projection entries, and use AND after that.
            case ProfileContact.CONTENT_URI_PATH: {
                String table = op;
                SQL.append("select *").append(" from ").append(table);
                if (itemWhere != null) {
                    SQL.append(" where ").append(table).append(".").append(itemWhere);
                }

                if (queryParameters.getSelection() != null) {
                    SQL.append(itemWhere == null ? " where " : " and ");
                    SQL.append(table).append(".").append(queryParameters.getSelection());
                }

                if (queryParameters.getProjection() != null) {
                    for (int i = 0; i < queryParameters.getProjection().length; ++i) {
                        // Example: with no item id or selection and projection [a, b], this
                        // produces " where apps.a and apps.b".
                        if (i == 0 && itemWhere == null && queryParameters.getSelection() == null) {
                            SQL.append(" where ");
                        } else {
                            SQL.append(" and ");
                        }
                        SQL.append(table).append(".").append(queryParameters.getProjection()[i]);
                    }
                }
                break;
            }
        }

        if (sortOrder != null) {
            SQL.append(" order by ").append(sortOrder);
        }
        // The selectionArgs must line up with every "?" in the item condition and selection, in
        // that order.
        return database.rawQuery(SQL.toString(), selectionArgs);
    }

    /**
     * For traffics URIs, rows go into the table named by the second path segment. Other URIs
     * insert into the matched pattern's table.
     */
    @Override
    public Uri onInsert(TrafficDataHelper databaseHelper, SQLiteDatabase database,
                        MatcherPattern matchData, OperationParameters.InsertParameters insertParameters) {

        long ret;
        if (insertParameters.getUri().getPathSegments().get(0).equals("traffics")) {
            ret = database.insert(insertParameters.getUri().
                    getPathSegments().get(1), null, insertParameters.getValues());
        } else {
            ret = database.insert(matchData.getTableInfo().getName(), null, insertParameters.getValues());
        }

        // SQLiteDatabase.insert returns -1 on failure. On success the new row id is appended to
        // the matched pattern's content URI.
        if (ret >= 0) {
            return ContentUris.withAppendedId(matchData.getContentUriPattern(), ret);
        } else {
            throw new SQLException("Failed to insert row into : " + insertParameters.getUri().toString());
        }
    }

    @Override
    public int onDelete(TrafficDataHelper databaseHelper, SQLiteDatabase database,
                        MatcherPattern matchData, OperationParameters.DeleteParameters deleteParameters) {

        // Stays -1 if the matched subtype is neither DIRECTORY nor ITEM.
        int ret = -1;
        switch (matchData.getMimeTypeVnd().getSubType()) {
            case DIRECTORY: {
                // For traffics directories the second path segment names the monthly table. Other
                // directories delete from the matched table with the caller's selection.
                if (deleteParameters.getUri().getPathSegments().
                        get(0).equals("traffics")) {
                    ret = database.delete(deleteParameters.getUri().getPathSegments().
                            get(1), deleteParameters.getSelection(), deleteParameters.getSelectionArgs());
                } else {
                    ret = database.delete(matchData.getTableInfo().getName(),
                            deleteParameters.getSelection(), deleteParameters.getSelectionArgs());
                }
            }
            break;

            case ITEM: {
                // The item id is concatenated into the WHERE clause, and any selection is wrapped
                // in parentheses. For example, apps/7 with "a=?" gives "<id>=7 AND ( a=? ) ". Item
                // deletes always target the matched table, never a path-segment table.
                String where = matchData.getTableInfo().getIdColumnInfo().getColumnName()
                        + "=" + deleteParameters.getUri().getPathSegments().get(1);
                if (deleteParameters.getSelection() != null && deleteParameters.getSelection().length() >= 1) {
                    where = where + " AND ( " + deleteParameters.getSelection() + " ) ";
                }
                ret = database.delete(
                        matchData.getTableInfo().getName(), where, deleteParameters.getSelectionArgs());
            }
            break;
        }
        return ret;
    }

    /**
     * Mirrors onDelete. Directory updates on traffics target the second path segment; other
     * updates target the matched table, restricted by the caller's selection. Returns the updated
     * row count, or -1 when the subtype matches neither case.
     */
    @Override
    public int onUpdate(TrafficDataHelper databaseHelper, SQLiteDatabase database,
                        MatcherPattern matchData, OperationParameters.UpdateParameters updateParameters) {
        int ret = -1;

        switch (matchData.getMimeTypeVnd().getSubType()) {
            case DIRECTORY: {
                if (updateParameters.getUri().getPathSegments().
                        get(0).equals("traffics")) {
                    ret = database.update(updateParameters.getUri().getPathSegments().get(1), updateParameters.getValues(),
                            updateParameters.getSelection(), updateParameters.getSelectionArgs());
                } else {
                    ret = database.update(matchData.getTableInfo().getName(),
                            updateParameters.getValues(),
                            updateParameters.getSelection(), updateParameters.getSelectionArgs());
                }
            }
            break;

            case ITEM: {

                // Builds "<id>=<segment>" from the URI, ANDed with the parenthesized selection
                // when it is non-empty. The selectionArgs then fill only the selection's
                // placeholders.
                String where = matchData.getTableInfo().getIdColumnInfo().getColumnName()
                        + "=" + updateParameters.getUri().getPathSegments().get(1);
                if (updateParameters.getSelection() != null && updateParameters.getSelection().length() >= 1) {
                    where = where + " AND ( " + updateParameters.getSelection() + " ) ";
                }
                ret = database.update(matchData.getTableInfo().getName(),
                        updateParameters.getValues(),
                        where, updateParameters.getSelectionArgs());
            }
            break;
        }

        return ret;
    }
}
