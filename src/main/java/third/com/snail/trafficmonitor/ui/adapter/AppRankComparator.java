package third.com.snail.trafficmonitor.ui.adapter;

import java.util.Comparator;

import third.com.snail.trafficmonitor.engine.data.bean.AppTrafficInfo;

/**
 * Orders the rank list by the bytes the adapter shows, most first.
 */
class AppRankComparator implements Comparator<AppTrafficInfo> {

    private final AppRankAdapter adapter;

    AppRankComparator(AppRankAdapter adapter) {
        this.adapter = adapter;
    }

    private long cost(AppTrafficInfo info) {
        return adapter.rankType == 1 ? info.totalRx + info.totalTx - info.mobileRx - info.mobileTx
                : info.mobileRx + info.mobileTx;
    }

    @Override
    public int compare(AppTrafficInfo lhs, AppTrafficInfo rhs) {
        return Long.compare(cost(rhs), cost(lhs));
    }
}
