package third.com.snail.trafficmonitor.ui.loader;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import third.com.snail.trafficmonitor.engine.data.TrafficDataHelper;
import third.com.snail.trafficmonitor.engine.data.bean.AppControlInfo;
import third.com.snail.trafficmonitor.engine.data.provider.AppContract;
import third.com.snail.trafficmonitor.engine.data.provider.TrafficContact;
import third.com.snail.trafficmonitor.engine.data.provider.tool.TableOperateTool;
import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.data.table.Network;
import third.com.snail.trafficmonitor.engine.data.table.Traffic;

/**
 * Loads the shown apps with their bytes of one month (month counted from 0), read through the
 * traffic provider.
 */
public class MonthlyTrafficLoader extends AsyncTaskLoader<List<AppControlInfo>> {

    private final int year;
    private final int month;

    public MonthlyTrafficLoader(Context context, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<AppControlInfo> loadInBackground() {
        Map<Integer, AppControlInfo> infos = new LinkedHashMap<>();
        List<App> apps = new TableOperateTool<App>(getContext(), AppContract.CONTENT_URI).query(null, null);
        for (App app : apps) {
            if (app.isDisplay()) {
                infos.put(app.getId(), new AppControlInfo(app));
            }
        }
        Uri monthUri = Uri.withAppendedPath(TrafficContact.CONTENT_URI, TrafficDataHelper.getTrafficTableName(year, month));
        List<Traffic> traffics = new TableOperateTool<Traffic>(getContext(), monthUri).query(null, null);
        for (Traffic traffic : traffics) {
            AppControlInfo info = infos.get(traffic.getApp().getId());
            if (info == null) {
                continue;
            }
            long bytes = traffic.getUploadBytes() + traffic.getDownloadBytes();
            if (traffic.getNetwork().getNetworkType() == Network.NetworkType.WIFI) {
                info.wifiBytes += bytes;
            } else {
                info.mobileBytes += bytes;
            }
        }
        return new ArrayList<>(infos.values());
    }
}
