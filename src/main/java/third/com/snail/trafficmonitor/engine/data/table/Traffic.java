package third.com.snail.trafficmonitor.engine.data.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tojc.ormlite.android.annotation.AdditionalAnnotation;

import third.com.snail.trafficmonitor.engine.data.provider.TrafficContact;

/**
 * The bytes one app sent and received on one network in a time span. Rows live in one table a
 * month, traffic_YYYYMM (with the month counted from 00).
 */
@DatabaseTable(tableName = TrafficContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentUri(authority = TrafficContact.AUTHORITY, path = TrafficContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentMimeTypeVnd(name = TrafficContact.MIMETYPE_NAME, type = TrafficContact.MIMETYPE_TYPE)
public class Traffic extends BaseData {

    @DatabaseField(columnName = "start_timestamp")
    private long startTimestamp;
    @DatabaseField(columnName = "end_timestamp")
    private long endTimestamp;
    @DatabaseField(columnName = "upload_bytes")
    private long uploadBytes;
    @DatabaseField(columnName = "download_bytes")
    private long downloadBytes;
    @DatabaseField(columnName = "app_id", foreign = true)
    private App app;
    @DatabaseField(columnName = "network_id", foreign = true)
    private Network network;

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public long getDownloadBytes() {
        return downloadBytes;
    }

    public void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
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
