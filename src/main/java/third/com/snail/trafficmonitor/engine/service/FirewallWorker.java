// Stand-in for the root firewall: on a device this writes iptables rules for an app's uid through
// su. Root and iptables are a device; here the rules are built from the stored rights and logged,
// and nothing is run.
package third.com.snail.trafficmonitor.engine.service;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import third.com.snail.trafficmonitor.engine.data.provider.AppContract;
import third.com.snail.trafficmonitor.engine.data.provider.tool.TableOperateTool;
import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.util.Logger;

public class FirewallWorker {

    private static final String TAG = Logger.makeTag(FirewallWorker.class);

    /**
     * Builds the rules of the app with this uid from its stored Wi-Fi and mobile rights.
     */
    public static List<String> applyRules(Context context, int uid) {
        List<String> rules = new ArrayList<>();
        List<App> apps = new TableOperateTool<App>(context, AppContract.CONTENT_URI).query("uid", String.valueOf(uid));
        if (apps != null) {
            for (App app : apps) {
                if (!app.isWifiAccess()) {
                    rules.add("iptables -A snail-wifi -m owner --uid-owner " + uid + " -j REJECT");
                }
                if (!app.isMobileAccess()) {
                    rules.add("iptables -A snail-mobile -m owner --uid-owner " + uid + " -j REJECT");
                }
            }
        }
        Logger.log(TAG, "uid " + uid + " rules (not run without root): " + rules);
        return rules;
    }
}
