package third.com.snail.trafficmonitor.engine.data.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tojc.ormlite.android.annotation.AdditionalAnnotation;

import third.com.snail.trafficmonitor.engine.data.provider.ProfileContact;

/**
 * One key/value setting of the traffic monitor.
 */
@DatabaseTable(tableName = ProfileContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentUri(authority = ProfileContact.AUTHORITY, path = ProfileContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentMimeTypeVnd(name = ProfileContact.MIMETYPE_NAME, type = ProfileContact.MIMETYPE_TYPE)
public class Profile extends BaseData {

    @DatabaseField(columnName = "key")
    private String key;
    @DatabaseField(columnName = "value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
