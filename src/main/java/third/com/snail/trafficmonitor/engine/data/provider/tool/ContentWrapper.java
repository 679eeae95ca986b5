/*
 * Turns rows read through a ContentResolver at one fixed Uri into BaseData objects, and passes
 * inserts, deletes and updates on to that same Uri. Each query method builds a where string or a
 * column array and hands the cursor to one of two row mappers, chosen by comparing the Uri by
 * reference with the contract Uris. For the profile, network and app Uris, queryOtherTable builds
 * one object per row. For any other Uri, queryAssociateTable builds a Record or Traffic from
 * joined columns and attaches a fresh App and Network to it. Both mappers stop at the next row
 * once quitOperation has set the shared cancel flag.
 */
package third.com.snail.trafficmonitor.engine.data.provider.tool;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import third.com.snail.trafficmonitor.engine.util.LogHelper;
import third.com.snail.trafficmonitor.engine.data.provider.AppContract;
import third.com.snail.trafficmonitor.engine.data.provider.NetworkContact;
import third.com.snail.trafficmonitor.engine.data.provider.ProfileContact;
import third.com.snail.trafficmonitor.engine.data.provider.RecordContact;
import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.data.table.BaseData;
import third.com.snail.trafficmonitor.engine.data.table.Network;
import third.com.snail.trafficmonitor.engine.data.table.Profile;
import third.com.snail.trafficmonitor.engine.data.table.Record;
import third.com.snail.trafficmonitor.engine.data.table.Traffic;

/**
 * 数据库内容操作类
 */
public class ContentWrapper<T extends BaseData> {


    private ContentResolver contentResolver;
    /**
     * Compared with == against the contract CONTENT_URI constants, so the wrapper must be built
     * with those same Uri objects for any table branch to match.
     */
    private Uri uri;
    /**
     * Checked before each row is mapped. Nothing in this class clears it, so once it is set, later
     * queries on the same instance come back empty.
     */
    private boolean isCancelled = false;

    public ContentWrapper(ContentResolver contentResolver, Uri uri) {
        this.uri = uri;
        this.contentResolver = contentResolver;
    }

    protected List<T> query(String key, String value) {
        StringBuilder whereBuilder = new StringBuilder();
        // The value is placed between quotes as given and is not escaped here. For example, key
        // package_name and value com.example give package_name='com.example'.
        whereBuilder.append(key).append("=").append("'").append(value).append("'");
        return generalQuery(whereBuilder.toString());
    }

    protected List<T> query(String key, String from, String to) {
        StringBuilder whereBuilder = new StringBuilder();
        // For example, timestamp, 10, 20 gives timestamp between '10' and '20'. SQL between
        // includes both ends.
        whereBuilder.append(key).append(" between ").append("'").append(from).append("'").append(" and ").append("'").append(to).append("'");
        return generalQuery(whereBuilder.toString());
    }

    protected List<T> queryAll() {
        // A null where means the provider gets no selection, so every row at the uri is returned.
        return generalQuery(null);
    }

    protected List<T> query(String[] selection) {
        // The strings go to ContentResolver.query as its projection argument. Selection, selection
        // arguments and sort order are all null.
        return generalQueryMore(selection);
    }

    private List<T> generalQueryMore(String[] selection) {
        List<T> result = new ArrayList<>();
        // All columns the cursor returns are mapped by name, so the projection decides which
        // setters run.
        Cursor cursor = contentResolver.query(uri, selection, null, null, null);

        // profile, network and app tables stand alone; the others reference app and network
        if (uri == ProfileContact.CONTENT_URI || uri == NetworkContact.CONTENT_URI || uri == AppContract.CONTENT_URI) {
            queryOtherTable(cursor, result);
        } else {
            queryAssociateTable(cursor, result);
        }
        // The mapped objects hold plain values only, so the cursor can be closed as soon as
        // mapping finishes.
        cursor.close();
        return result;
    }

    /**
     * 通用查询操作
     *
     * @param where query where condition
     * @return result collections of records
     */
    public List<T> generalQuery(String where) {
        // Always returns a list. A null cursor leaves it empty, and a null where returns every
        // row.
        List<T> result = new ArrayList<>();
        // A null projection asks for every column, and the mappers then dispatch on each column
        // name.
        Cursor cursor = contentResolver.query(uri, null, where, null, null);
        if (cursor != null) {
            // profile, network and app tables stand alone; the others reference app and network
            if (uri == ProfileContact.CONTENT_URI || uri == NetworkContact.CONTENT_URI || uri == AppContract.CONTENT_URI) {
                queryOtherTable(cursor, result);
            } else {
                queryAssociateTable(cursor, result);
            }
            cursor.close();
        }
        return result;
    }


    //查询与app和network表相关的表
    protected void queryAssociateTable(Cursor cursor, List<T> result) {
        // Only one of these is filled for each row: record when uri is the record Uri, traffic
        // otherwise. Columns routed to the other type must not appear in that cursor.
        Record record = null;
        Traffic traffic = null;
        // moveToNext runs before the cancel check. After a cancel, the rows mapped so far stay in
        // result, so a cancelled query gives a partial list.
        while (cursor.moveToNext() && !isCancelled) {
            // A new App and Network are made for every row, so two rows with the same app_id still
            // get separate App instances.
            App app = new App();
            Network network = new Network();
            if (uri == RecordContact.CONTENT_URI) {
                record = new Record();
            } else {
                traffic = new Traffic();
            }

            // Columns are matched by name, not position, so column order does not matter. Unknown
            // names are logged and skipped.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String columnName = cursor.getColumnName(i);
                switch (columnName) {
                    case "app_id":
                        app.setId(cursor.getInt(i));
                        break;
                    case "uid":
                        app.setUid(cursor.getInt(i));
                        break;
                    case "package_name":
                        app.setPackageName(cursor.getString(i));
                        break;
                    case "app_name":
                        app.setAppName(cursor.getString(i));
                        break;
                    case "version_code":
                        app.setVersionCode(cursor.getInt(i));
                        break;
                    case "version_name":
                        app.setVersionName(cursor.getString(i));
                        break;
                    case "monitoring":
                        // Flags are read as text and compared with "1". A stored 1 gives true, and
                        // any other text, such as "0", gives false.
                        app.setMonitoring(cursor.getString(i).equals("1"));
                        break;
                    case "display":
                        app.setDisplay(cursor.getString(i).equals("1"));
                        break;
                    case "access_wifi":
                        app.setWifiAccess(cursor.getString(i).equals("1"));
                        break;
                    case "access_mobile":
                        app.setMobileAccess(cursor.getString(i).equals("1"));
                        break;

                    // In this joined cursor the ids of the nested objects arrive as app_id and
                    // network_id, while _id is the id of the row itself.
                    case "network_id":
                        network.setId(cursor.getInt(i));
                        break;
                    case "network_name":
                        network.setNetworkName(cursor.getString(i));
                        break;
                    case "network_type":
                        network.setNetworkType(Network.stringToType(cursor.getString(i)));
                        break;
                    case "wifi_ssid":
                        network.setWifiSSID(cursor.getString(i));
                        break;
                    case "wifi_bssid":
                        network.setWifiBSSID(cursor.getString(i));
                        break;
                    case "iface":
                        network.setIface(cursor.getString(i));
                        break;
                    case "_id":
                        // _id fills whichever of record or traffic was created for this row.
                        if (uri == RecordContact.CONTENT_URI) {
                            record.setId(cursor.getInt(i));
                        } else {
                            traffic.setId(cursor.getInt(i));
                        }
                        break;
                    case "start_timestamp":
                        traffic.setStartTimestamp(cursor.getLong(i));
                        break;
                    case "end_timestamp":
                        traffic.setEndTimestamp(cursor.getLong(i));
                        break;
                    case "upload_bytes":
                        traffic.setUploadBytes(cursor.getLong(i));
                        break;
                    case "download_bytes":
                        traffic.setDownloadBytes(cursor.getLong(i));
                        break;

                    case "timestamp":
                        record.setTimestamp(cursor.getLong(i));
                        break;
                    case "rx_bytes":
                        record.setRxBytes(cursor.getLong(i));
                        break;
                    case "tx_bytes":
                        record.setTxBytes(cursor.getLong(i));
                        break;
                    default:
                        LogHelper.log("switch columnName in default");
                        break;
                }
            }

            if (uri == RecordContact.CONTENT_URI) {
                record.setApp(app);
                record.setNetwork(network);
                // The cast to T is unchecked. The caller's T must be Record for the record Uri and
                // Traffic otherwise, or a ClassCastException appears later when the list is read.
                result.add((T) record);
            } else {
                traffic.setApp(app);
                traffic.setNetwork(network);
                result.add((T) traffic);
            }
        }
    }

    //查询独立存在的表
    protected void queryOtherTable(Cursor cursor, List<T> result) {
        // A null cursor leaves result unchanged.
        if (cursor != null) {
            while (cursor.moveToNext() && !isCancelled) {
                // The table is chosen again for every row. A uri matching none of the three
                // branches consumes rows without adding anything.
                if (uri == AppContract.CONTENT_URI) {
                    App app = new App();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String columnName = cursor.getColumnName(i);
                        switch (columnName) {
                            // Here _id is the app's own id, whereas the joined cursor supplies it
                            // as app_id.
                            case "_id":
                                app.setId(cursor.getInt(i));
                                break;
                            case "uid":
                                app.setUid(cursor.getInt(i));
                                break;
                            case "package_name":
                                app.setPackageName(cursor.getString(i));
                                break;
                            case "app_name":
                                app.setAppName(cursor.getString(i));
                                break;
                            case "version_code":
                                app.setVersionCode(cursor.getInt(i));
                                break;
                            case "version_name":
                                app.setVersionName(cursor.getString(i));
                                break;
                            case "monitoring":
                                // Same "1" check as in the joined mapper: only the text "1" means
                                // true.
                                app.setMonitoring(cursor.getString(i).equals("1"));
                                break;
                            case "display":
                                app.setDisplay(cursor.getString(i).equals("1"));
                                break;
                            case "access_wifi":
                                app.setWifiAccess(cursor.getString(i).equals("1"));
                                break;
                            case "access_mobile":
                                app.setMobileAccess(cursor.getString(i).equals("1"));
                                break;
                            default:
                                LogHelper.log("switch columnName in default");
                                break;
                        }
                    }
                    // Unchecked cast, so T must be App when the uri is the app Uri.
                    result.add((T) app);
                } else if (uri == NetworkContact.CONTENT_URI) {
                    Network network = new Network();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String columnName = cursor.getColumnName(i);
                        switch (columnName) {
                            case "_id":
                                network.setId(cursor.getInt(i));
                                break;
                            case "network_name":
                                network.setNetworkName(cursor.getString(i));
                                break;
                            case "network_type":
                                network.setNetworkType(Network.stringToType(cursor.getString(i)));
                                break;
                            case "wifi_ssid":
                                network.setWifiSSID(cursor.getString(i));
                                break;
                            case "wifi_bssid":
                                network.setWifiBSSID(cursor.getString(i));
                                break;
                            case "iface":
                                network.setIface(cursor.getString(i));
                                break;
                            default:
                                LogHelper.log("switch columnName in default");
                                break;
                        }
                    }
                    result.add((T) network);
                } else if (uri == ProfileContact.CONTENT_URI) {
                    // Profile rows are plain key and value text pairs.
                    Profile profile = new Profile();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String columnName = cursor.getColumnName(i);
                        switch (columnName) {
                            case "_id":
                                profile.setId(cursor.getInt(i));
                                break;
                            case "key":
                                profile.setKey(cursor.getString(i));
                                break;
                            case "value":
                                profile.setValue(cursor.getString(i));
                                break;
                            default:
                                LogHelper.log("switch columnName in default");
                                break;
                        }
                    }
                    result.add((T) profile);
                }
            }
        }
    }

    //批量增加
    protected void bulkInsert(ContentValues[] values) {
        // The number of rows the provider reports as inserted is discarded.
        contentResolver.bulkInsert(uri, values);
    }

    //单个增加
    protected long insert(ContentValues value) {
        // ContentUris.parseId reads the last path segment of the returned Uri as the new row id,
        // so a Uri ending in /42 gives 42.
        return ContentUris.parseId(contentResolver.insert(uri, value));
    }

    //删除所有记录
    protected void delete() {
        // With no where clause, every row at the uri is deleted.
        contentResolver.delete(uri, null, null);
    }

    protected void update(ContentValues values, String where, String[] args) {
        // args fill the ? placeholders in where. The count of updated rows is discarded.
        contentResolver.update(uri, values, where, args);
    }

    protected void quitOperation() {
        // One-way switch. It takes effect at the next row of any mapping loop on this instance.
        isCancelled = true;
    }

}
