/*
 * Plain Parcelable holder for one uid's traffic on one interface: transmitted and received byte
 * counts plus a foreground/background split. The Parcel constructor and writeToParcel move the six
 * fields in the same fixed order, so an instance can be passed between Android components.
 */
package third.com.snail.trafficmonitor.engine.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RootTrafficObject implements Parcelable {

    private final String tag = RootTrafficObject.class.getSimpleName();

    /**
     * Android finds this public static field by name when it rebuilds a RootTrafficObject from a
     * Parcel.
     */
    public static final Creator<RootTrafficObject> CREATOR = new RootTrafficObjectCreator();

    private String iface;
    public int uid;

    public long txBytes;
    public long rxBytes;
    public long foregroundBytes;
    public long backgroundBytes;

    public RootTrafficObject() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: iface string, uid int, then the
     * four longs. Reordering either side shifts every value that follows.
     */
    RootTrafficObject(Parcel in) {
        iface = in.readString();
        uid = in.readInt();
        txBytes = in.readLong();
        rxBytes = in.readLong();
        foregroundBytes = in.readLong();
        backgroundBytes = in.readLong();
    }


    public long getTxBytes() {
        return txBytes;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getForegroundBytes() {
        return foregroundBytes;
    }

    public long getBackgroundBytes() {
        return backgroundBytes;
    }

    public void setIface(String iface) {
        this.iface = iface;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTxBytes(long txBytes) {
        this.txBytes = txBytes;
    }

    public void setRxBytes(long rxBytes) {
        this.rxBytes = rxBytes;
    }

    public void setForegroundBytes(long foregroundBytes) {
        this.foregroundBytes = foregroundBytes;
    }

    public void setBackgroundBytes(long backgroundBytes) {
        this.backgroundBytes = backgroundBytes;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "RootTrafficObject{" +
                "iface='" + iface + '\'' +
                ", uid=" + uid +
                ", txBytes=" + txBytes +
                ", rxBytes=" + rxBytes +
                ", foregroundBytes=" + foregroundBytes +
                ", backgroundBytes=" + backgroundBytes +
                '}';
    }

    /**
     * The write order here must stay identical to the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iface);
        dest.writeInt(uid);
        dest.writeLong(txBytes);
        dest.writeLong(rxBytes);
        dest.writeLong(foregroundBytes);
        dest.writeLong(backgroundBytes);
    }
}
