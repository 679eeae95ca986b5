package third.com.snail.trafficmonitor.engine.data.bean;

import third.com.snail.trafficmonitor.engine.data.table.App;

/**
 * One row of the network control list: an app, whether it may use Wi-Fi and mobile networks, and
 * its bytes of the month on each.
 */
public class AppControlInfo {

    private final App app;
    public long mobileBytes;
    public long wifiBytes;

    public AppControlInfo(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public int getUid() {
        return app.getUid();
    }

    public String getAppName() {
        return app.getAppName();
    }

    public String getPackageName() {
        return app.getPackageName();
    }

    public boolean isWifiEnabled() {
        return app.isWifiAccess();
    }

    public boolean isMobileEnabled() {
        return app.isMobileAccess();
    }

    public void setEnabled(boolean mobileEnabled, boolean wifiEnabled) {
        app.setMobileAccess(mobileEnabled);
        app.setWifiAccess(wifiEnabled);
    }
}
