package third.com.snail.trafficmonitor.engine.data.bean;

import android.graphics.drawable.Drawable;

/**
 * One app's bytes for the rank list: all networks, and the mobile part of them.
 */
public class AppTrafficInfo {

    public int uid;
    public String packageName;
    public String appName;
    public Drawable icon;

    public long totalRx;
    public long totalTx;
    public long mobileRx;
    public long mobileTx;
}
