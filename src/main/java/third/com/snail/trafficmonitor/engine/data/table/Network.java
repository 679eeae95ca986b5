package third.com.snail.trafficmonitor.engine.data.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tojc.ormlite.android.annotation.AdditionalAnnotation;

import third.com.snail.trafficmonitor.engine.data.provider.NetworkContact;

/**
 * A network the device used: a Wi-Fi access point (by BSSID) or a mobile network (by name).
 */
@DatabaseTable(tableName = NetworkContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentUri(authority = NetworkContact.AUTHORITY, path = NetworkContact.CONTENT_URI_PATH)
@AdditionalAnnotation.DefaultContentMimeTypeVnd(name = NetworkContact.MIMETYPE_NAME, type = NetworkContact.MIMETYPE_TYPE)
public class Network extends BaseData {

    public enum NetworkType {
        WIFI, MOBILE, UNKNOWN
    }

    @DatabaseField(columnName = "network_name")
    private String networkName;
    @DatabaseField(columnName = "network_type")
    private String networkType = typeToString(NetworkType.UNKNOWN);
    @DatabaseField(columnName = "wifi_ssid")
    private String wifiSSID;
    @DatabaseField(columnName = "wifi_bssid")
    private String wifiBSSID;
    @DatabaseField(columnName = "iface")
    private String iface;

    public static String typeToString(NetworkType type) {
        return type == null ? NetworkType.UNKNOWN.name() : type.name();
    }

    /**
     * Text that names no type reads as UNKNOWN.
     */
    public static NetworkType stringToType(String type) {
        for (NetworkType t : NetworkType.values()) {
            if (t.name().equals(type)) {
                return t;
            }
        }
        return NetworkType.UNKNOWN;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public NetworkType getNetworkType() {
        return stringToType(networkType);
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = typeToString(networkType);
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiBSSID() {
        return wifiBSSID;
    }

    public void setWifiBSSID(String wifiBSSID) {
        this.wifiBSSID = wifiBSSID;
    }

    public String getIface() {
        return iface;
    }

    public void setIface(String iface) {
        this.iface = iface;
    }
}
