package third.com.snail.trafficmonitor.engine.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bytes of one day of a month, on mobile networks and on Wi-Fi.
 */
public class TrafficInfo implements Parcelable {

    public int day;
    public long mobileBytes;
    public long wifiBytes;

    public TrafficInfo(int day, long mobileBytes, long wifiBytes) {
        this.day = day;
        this.mobileBytes = mobileBytes;
        this.wifiBytes = wifiBytes;
    }

    protected TrafficInfo(Parcel in) {
        day = in.readInt();
        mobileBytes = in.readLong();
        wifiBytes = in.readLong();
    }

    public long getBytes(boolean isMobile) {
        return isMobile ? mobileBytes : wifiBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeLong(mobileBytes);
        dest.writeLong(wifiBytes);
    }

    public static final Creator<TrafficInfo> CREATOR = new Creator<TrafficInfo>() {
        @Override
        public TrafficInfo createFromParcel(Parcel in) {
            return new TrafficInfo(in);
        }

        @Override
        public TrafficInfo[] newArray(int size) {
            return new TrafficInfo[size];
        }
    };
}
