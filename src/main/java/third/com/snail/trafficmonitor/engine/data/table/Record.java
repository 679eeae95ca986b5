package third.com.snail.trafficmonitor.engine.data.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tojc.ormlite.android.annotation.AdditionalAnnotation;

import third.com.snail.trafficmonitor.engine.data.provider.RecordContact;

/**
 * The byte counters of one app on one network, read at one moment.
 */
@DatabaseTable(tableName = RecordContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentUri(authority = RecordContact.AUTHORITY, path = RecordContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentMimeTypeVnd(name = RecordContact.MIMETYPE_NAME, type = RecordContact.MIMETYPE_TYPE)
public class Record extends BaseData {

    @DatabaseField(columnName = "timestamp")
    private long timestamp;
    @DatabaseField(columnName = "rx_bytes")
    private long rxBytes;
    @DatabaseField(columnName = "tx_bytes")
    private long txBytes;
    @DatabaseField(columnName = "app_id", foreign = true)
    private App app;
    @DatabaseField(columnName = "network_id", foreign = true)
    private Network network;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public void setRxBytes(long rxBytes) {
        this.rxBytes = rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    public void setTxBytes(long txBytes) {
        this.txBytes = txBytes;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }
}
