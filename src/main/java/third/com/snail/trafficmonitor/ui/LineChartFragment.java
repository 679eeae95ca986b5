package third.com.snail.trafficmonitor.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.a.m_2;
import com.github.mikephil.charting.a.n_2;
import com.github.mikephil.charting.a.o_2;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import third.com.snail.trafficmonitor.engine.data.TrafficDataHelper;
import third.com.snail.trafficmonitor.engine.data.provider.TrafficContact;
import third.com.snail.trafficmonitor.engine.data.provider.tool.TableOperateTool;
import third.com.snail.trafficmonitor.engine.data.table.Network;
import third.com.snail.trafficmonitor.engine.data.table.Traffic;

/**
 * The daily bytes of one app in this month, up to a given day, as a line (in KB); that day's
 * label is marked.
 */
public class LineChartFragment extends BaseFragment {

    public static LineChartFragment newInstance(boolean isMobile, int date, String appId) {
        LineChartFragment fragment = new LineChartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMobile", isMobile);
        bundle.putInt("date", date);
        bundle.putString("app_id", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    LineChart chart;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chart = new LineChart(getActivity());
        chart.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int date = getArguments().getInt("date");
        chart.setData(loadData(getArguments().getBoolean("isMobile"), date, getArguments().getString("app_id")));
        chart.setUnit("KB");
        chart.setMarkedValueIndex(date - 1);
        return chart;
    }

    private n_2 loadData(boolean isMobile, int date, String appId) {
        Calendar calendar = Calendar.getInstance();
        Uri monthUri = Uri.withAppendedPath(TrafficContact.CONTENT_URI,
                TrafficDataHelper.getTrafficTableName(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
        List<Traffic> traffics = new TableOperateTool<Traffic>(getActivity(), monthUri).query("app_id", appId);
        long[] bytes = new long[Math.max(date, 1)];
        if (traffics != null) {
            for (Traffic traffic : traffics) {
                boolean wifi = traffic.getNetwork().getNetworkType() == Network.NetworkType.WIFI;
                if (wifi == isMobile) {
                    continue;
                }
                calendar.setTimeInMillis(traffic.getStartTimestamp());
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                if (day <= bytes.length) {
                    bytes[day - 1] += traffic.getUploadBytes() + traffic.getDownloadBytes();
                }
            }
        }
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<m_2> entries = new ArrayList<>();
        for (int i = 0; i < bytes.length; i++) {
            xVals.add(String.valueOf(i + 1));
            entries.add(new m_2(bytes[i] / 1024f, i));
        }
        ArrayList<o_2> sets = new ArrayList<>();
        sets.add(new o_2(entries, isMobile ? "mobile" : "wifi"));
        return new n_2(xVals, sets);
    }
}
