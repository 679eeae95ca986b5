/*
 * Gives one table behind a Uri a typed API: query overloads that escape values before building
 * quoted clauses, conversion of App, Network, Profile, Record and Traffic objects into
 * ContentValues for insert and update, and a delete of all rows. Every query overload returns all
 * rows when all of its arguments are null. It builds a filtered query when the required arguments
 * are present, and any other mix is logged and returns null. Several overrides only call
 * ContentWrapper, while query(String, String) and quitOperation become public so outside callers
 * can use them.
 */
package third.com.snail.trafficmonitor.engine.data.provider.tool;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.List;

import third.com.snail.trafficmonitor.engine.util.LogHelper;
import third.com.snail.trafficmonitor.engine.data.bean.QueryFilter;
import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.data.table.BaseData;
import third.com.snail.trafficmonitor.engine.data.table.Network;
import third.com.snail.trafficmonitor.engine.data.table.Profile;
import third.com.snail.trafficmonitor.engine.data.table.Record;
import third.com.snail.trafficmonitor.engine.data.table.Traffic;

/**
 * 数据表操作类
 */
public class TableOperateTool<T extends BaseData> extends ContentWrapper<T> {


    public TableOperateTool(Context mContext, Uri uri) {
        // The resolver is taken from the context once. The uri must be one of the contract
        // constants for ContentWrapper's table checks to match.
        super(mContext.getContentResolver(), uri);
    }

    /**
     * 按某一字段查询本地记录
     *
     * @param selection     要查询的字段
     * @param selectionArgs 字段对应的值
     * @return 返回查询到的结果，当且仅当 参数为null时，返回所有查询结果
     */
    @Override
    public List<T> query(@Nullable String selection, @Nullable String selectionArgs) {
        // result stays null for mixed arguments. For example, query("uid", null) logs and returns
        // null, not an empty list, so callers must check.
        List<T> result = null;
        if (selection == null && selectionArgs == null) {
            result = queryAll();
        } else if (selection != null && selectionArgs != null) {
            // Doubles single quotes first, so it's becomes it''s and the value stays inside the
            // quoted literal built by ContentWrapper.
            selectionArgs = escapeQuotes(selectionArgs);
            result = super.query(selection, selectionArgs);
        } else {
            LogHelper.log("query params may be null");
        }
        return result;
    }

    @Override
    public List<T> query(@Nullable String selection, @Nullable String from, @Nullable String to) {
        List<T> result = null;
        if (selection == null && from == null && to == null) {
            result = queryAll();
        } else if (selection != null && from != null && to != null) {
            // Both bounds are escaped, since each is wrapped in its own quotes.
            from = escapeQuotes(from);
            to = escapeQuotes(to);
            result = super.query(selection, from, to);
        } else {
            LogHelper.log("query params may be null");
        }
        return result;
    }

    /**
     * Only selection1 and its argument are null-checked. from and to must then be non-null too,
     * since a null would be written as the text null. E.g. app_id, "3", timestamp, "10", "20" give
     * app_id='3' and timestamp between '10' and '20'.
     */
    public List<T> query(@Nullable String selection1, @Nullable String selection1Arg, @Nullable String selection2, @Nullable String from, @Nullable String to) {
        List<T> result = null;
        // All five null means no filter, so every row is returned.
        if (selection1 == null && selection1Arg == null && selection2 == null && from == null && to == null) {
            result = queryAll();
        } else if (selection1 != null && selection1Arg != null) {
            selection1 = selection1 + "='" + escapeQuotes(selection1Arg) + "'";
            selection2 = selection2 + " between '" + escapeQuotes(from) + "' and '" + escapeQuotes(to) + "'";
            // Both clauses go through ContentWrapper.query(String[]), which hands them to the
            // provider as the projection array.
            result = query(new String[]{selection1, selection2});
        } else {
            LogHelper.log("query params may be null");
        }
        return result;
    }

    public List<T> query(@Nullable QueryFilter[] filters) {
        List<T> result = null;
        // A null array means no filter. An empty array is logged and returns null.
        if (filters == null) {
            result = queryAll();
        } else if (filters.length > 0) {
            String[] selection = new String[filters.length];
            for (int i = 0; i < filters.length; i++) {
                QueryFilter filter = filters[i];
                // sqliteEscape calls replace on both values, so neither may be null. The quote
                // after the first value, and the one closing the second, are added here; the rest
                // comes from getClausePrefix.
                selection[i] = filter.getClausePrefix() + sqliteEscape(filter.getFirstValue()) + "'" + sqliteEscape(filter.getSecondValue()) + "'";
            }
            result = query(selection);
        } else {
            LogHelper.log("query params may be null");
        }
        return result;
    }

    //查询所有记录
    @Override
    protected List<T> queryAll() {
        return super.queryAll();
    }

    @Override
    protected void bulkInsert(ContentValues[] values) {
        super.bulkInsert(values);
    }

    @Override
    protected long insert(ContentValues value) {
        return super.insert(value);
    }

    @Override
    protected void delete() {
        super.delete();
    }

    @Override
    protected void update(ContentValues values, String where, String[] selectionArgs) {
        super.update(values, where, selectionArgs);
    }

    @Override
    public void quitOperation() {
        // Made public so code outside the package can stop a query's row loop on this instance.
        super.quitOperation();
    }

    //插入记录
    public void insert(T[] elements) {
        // Each element becomes its own insert call through insert(ContentValues), one provider
        // call per element. The new row ids are not returned.
        ContentValues value = null;
        for (int i = 0; i < elements.length; i++) {
            T e = elements[i];
            if (e instanceof Traffic) {
                Traffic traffic = (Traffic) e;
                App appInfo = traffic.getApp();
                Network network = traffic.getNetwork();
                value = new ContentValues();
                // _id is left out so the provider assigns it.
                value.put("start_timestamp", traffic.getStartTimestamp());
                value.put("end_timestamp", traffic.getEndTimestamp());
                value.put("upload_bytes", traffic.getUploadBytes());
                value.put("download_bytes", traffic.getDownloadBytes());
                // The links are taken from the attached Network and App ids, so those objects must
                // be non-null and carry ids from rows already stored.
                value.put("network_id", network.getId());
                value.put("app_id", appInfo.getId());

            } else if (e instanceof App) {
                App app = (App) e;
                value = new ContentValues();
                value.put("uid", app.getUid());
                value.put("package_name", app.getPackageName());
                value.put("app_name", app.getAppName());
                value.put("version_code", app.getVersionCode());
                value.put("version_name", app.getVersionName());
                // Flags are stored from booleans, and the mappers read them back by comparing the
                // text with "1".
                value.put("monitoring", app.isMonitoring());
                value.put("display", app.isDisplay());
                value.put("access_wifi", app.isWifiAccess());
                value.put("access_mobile", app.isMobileAccess());

            } else if (e instanceof Network) {
                Network network = (Network) e;
                value = new ContentValues();
                value.put("network_name", network.getNetworkName());
                // typeToString is the counterpart of Network.stringToType, which the mappers use
                // to read this column back.
                value.put("network_type", Network.typeToString(network.getNetworkType()));
                value.put("wifi_ssid", network.getWifiSSID());
                value.put("wifi_bssid", network.getWifiBSSID());
                value.put("iface", network.getIface());

            } else if (e instanceof Profile) {
                Profile profile = (Profile) e;
                value = new ContentValues();
                value.put("key", profile.getKey());
                value.put("value", profile.getValue());

            } else if (e instanceof Record) {
                Record record = (Record) e;
                App appInfo = record.getApp();
                Network network = record.getNetwork();
                value = new ContentValues();
                value.put("timestamp", record.getTimestamp());
                value.put("rx_bytes", record.getRxBytes());
                value.put("tx_bytes", record.getTxBytes());
                value.put("app_id", appInfo.getId());
                value.put("network_id", network.getId());
            }

            // insert(ContentValues) passes the provider's returned Uri to parseId.
            if (value != null) {
                insert(value);
            }
        }
    }

    public void update(T element) {
        ContentValues contentValues = new ContentValues();
        // Apps are matched by package_name, not _id. For example, package com.example gives where
        // package_name = 'com.example'.
        if (element instanceof App) {
            App app = (App) element;
            contentValues.put("uid", app.getUid());
            contentValues.put("package_name", app.getPackageName());
            contentValues.put("app_name", app.getAppName());
            contentValues.put("version_code", app.getVersionCode());
            contentValues.put("version_name", app.getVersionName());
            contentValues.put("monitoring", app.isMonitoring());
            contentValues.put("display", app.isDisplay());
            contentValues.put("access_wifi", app.isWifiAccess());
            contentValues.put("access_mobile", app.isMobileAccess());
            update(contentValues, "package_name = '" + escapeQuotes(app.getPackageName()) + "'", null);
        } else if (element instanceof Network) {
            Network network = (Network) element;
            contentValues.put("network_name", network.getNetworkName());
            contentValues.put("network_type", Network.typeToString(network.getNetworkType()));
            contentValues.put("wifi_ssid", network.getWifiSSID());
            contentValues.put("wifi_bssid", network.getWifiBSSID());
            contentValues.put("iface", network.getIface());

            // Wi-Fi networks are matched by BSSID and all other types by name, and either key is
            // then narrowed by the stored type text.
            String selection = network.getNetworkType() == Network.NetworkType.WIFI ?
                    "wifi_bssid = '" + escapeQuotes(network.getWifiBSSID()) + "'" :
                    "network_name = '" + escapeQuotes(network.getNetworkName()) + "'";
            selection += " and network_type = '" + Network.typeToString(network.getNetworkType()) + "'";
            update(contentValues, selection, null);

        } else if (element instanceof Traffic) {
            Traffic traffic = (Traffic) element;
            // _id is written back with the same value the where clause matches, so the row keeps
            // its id.
            contentValues.put("_id", traffic.getId());
            contentValues.put("download_bytes", traffic.getDownloadBytes());
            contentValues.put("upload_bytes", traffic.getUploadBytes());
            contentValues.put("app_id", traffic.getApp().getId());
            contentValues.put("network_id", traffic.getNetwork().getId());
            contentValues.put("start_timestamp", traffic.getStartTimestamp());
            contentValues.put("end_timestamp", traffic.getEndTimestamp());

            // The numeric id is written as a quoted literal. For example, id 7 gives _id = '7'.
            update(contentValues, "_id = '" + traffic.getId() + "'", null);
        }
    }

    public void deleteRecord() {
        // Removes every row at this uri, not one record.
        delete();
    }

    // doubles single quotes so a value can sit inside a quoted SQL literal; null stays null
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private String sqliteEscape(String keyWord) {
        // Slashes are doubled first, so the slashes added by later replacements are not doubled
        // again. For example, a_b becomes a/_b and 50% becomes 50/%. The slash prefixes only act
        // as escapes in a LIKE clause whose ESCAPE character is '/'; elsewhere they stay as
        // literal text.
        keyWord = keyWord.replace("/", "//");
        keyWord = keyWord.replace("'", "''");
        keyWord = keyWord.replace("[", "/[");
        keyWord = keyWord.replace("]", "/]");
        keyWord = keyWord.replace("%", "/%");
        keyWord = keyWord.replace("&", "/&");
        keyWord = keyWord.replace("_", "/_");
        keyWord = keyWord.replace("(", "/(");
        keyWord = keyWord.replace(")", "/)");
        return keyWord;
    }

}
