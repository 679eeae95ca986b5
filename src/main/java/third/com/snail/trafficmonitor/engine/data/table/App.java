package third.com.snail.trafficmonitor.engine.data.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tojc.ormlite.android.annotation.AdditionalAnnotation;

import third.com.snail.trafficmonitor.engine.data.provider.AppContract;

/**
 * An installed app whose traffic is watched; access_wifi and access_mobile are its firewall rights.
 */
@DatabaseTable(tableName = AppContract.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentUri(authority = AppContract.AUTHORITY, path = AppContract.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentMimeTypeVnd(name = AppContract.MIMETYPE_NAME, type = AppContract.MIMETYPE_TYPE)
public class App extends BaseData {

    @DatabaseField(columnName = "uid")
    private int uid;
    @DatabaseField(columnName = "package_name")
    private String packageName;
    @DatabaseField(columnName = "app_name")
    private String appName;
    @DatabaseField(columnName = "version_code")
    private int versionCode;
    @DatabaseField(columnName = "version_name")
    private String versionName;
    @DatabaseField(columnName = "monitoring", canBeNull = false, defaultValue = "1")
    private boolean monitoring = true;
    @DatabaseField(columnName = "display", canBeNull = false, defaultValue = "1")
    private boolean display = true;
    @DatabaseField(columnName = "access_wifi", canBeNull = false, defaultValue = "1")
    private boolean wifiAccess = true;
    @DatabaseField(columnName = "access_mobile", canBeNull = false, defaultValue = "1")
    private boolean mobileAccess = true;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isMonitoring() {
        return monitoring;
    }

    public void setMonitoring(boolean monitoring) {
        this.monitoring = monitoring;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isWifiAccess() {
        return wifiAccess;
    }

    public void setWifiAccess(boolean wifiAccess) {
        this.wifiAccess = wifiAccess;
    }

    public boolean isMobileAccess() {
        return mobileAccess;
    }

    public void setMobileAccess(boolean mobileAccess) {
        this.mobileAccess = mobileAccess;
    }
}
