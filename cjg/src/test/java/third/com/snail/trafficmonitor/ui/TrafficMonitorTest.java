package third.com.snail.trafficmonitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.a.n_2;
import com.github.mikephil.charting.charts.LineChart;
import com.tortetro.cjg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import third.com.snail.trafficmonitor.engine.data.TrafficDataHelper;
import third.com.snail.trafficmonitor.engine.data.bean.AppControlInfo;
import third.com.snail.trafficmonitor.engine.data.bean.TrafficInfo;
import third.com.snail.trafficmonitor.engine.data.provider.AppContract;
import third.com.snail.trafficmonitor.engine.data.provider.NetworkContact;
import third.com.snail.trafficmonitor.engine.data.provider.TrafficContact;
import third.com.snail.trafficmonitor.engine.data.provider.tool.TableOperateTool;
import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.data.table.Network;
import third.com.snail.trafficmonitor.engine.data.table.Traffic;
import third.com.snail.trafficmonitor.engine.service.FirewallWorker;
import third.com.snail.trafficmonitor.ui.adapter.AppControlAdapter;
import third.com.snail.trafficmonitor.ui.adapter.ControlToggleEvent;
import third.com.snail.trafficmonitor.ui.widget.ControlRecyclerView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrafficMonitorTest {

    private Context context;
    private App browser;
    private Uri monthUri;
    private third.com.snail.trafficmonitor.engine.data.provider.TrafficProvider provider;

    @After
    public void tearDown() {
        provider.shutdown();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        provider = Robolectric.setupContentProvider(
                third.com.snail.trafficmonitor.engine.data.provider.TrafficProvider.class, AppContract.AUTHORITY);

        App app = new App();
        app.setUid(10001);
        app.setPackageName("com.example.browser");
        app.setAppName("Browser");
        new TableOperateTool<App>(context, AppContract.CONTENT_URI).insert(new App[]{app});
        browser = new TableOperateTool<App>(context, AppContract.CONTENT_URI).query("package_name", "com.example.browser").get(0);

        Network wifi = new Network();
        wifi.setNetworkName("home");
        wifi.setNetworkType(Network.NetworkType.WIFI);
        wifi.setWifiBSSID("00:11:22:33:44:55");
        Network mobile = new Network();
        mobile.setNetworkName("carrier");
        mobile.setNetworkType(Network.NetworkType.MOBILE);
        new TableOperateTool<Network>(context, NetworkContact.CONTENT_URI).insert(new Network[]{wifi, mobile});
        List<Network> networks = new TableOperateTool<Network>(context, NetworkContact.CONTENT_URI).query(null, null);

        Calendar now = Calendar.getInstance();
        monthUri = Uri.withAppendedPath(TrafficContact.CONTENT_URI,
                TrafficDataHelper.getTrafficTableName(now.get(Calendar.YEAR), now.get(Calendar.MONTH)));
        List<Traffic> rows = new ArrayList<>();
        for (Network network : networks) {
            Traffic t = new Traffic();
            t.setApp(browser);
            t.setNetwork(network);
            t.setStartTimestamp(now.getTimeInMillis());
            t.setEndTimestamp(now.getTimeInMillis());
            t.setUploadBytes(network.getNetworkType() == Network.NetworkType.WIFI ? 1024 : 2048);
            t.setDownloadBytes(network.getNetworkType() == Network.NetworkType.WIFI ? 3072 : 8192);
            rows.add(t);
        }
        new TableOperateTool<Traffic>(context, monthUri).insert(rows.toArray(new Traffic[0]));
    }

    private static void waitFor(AppControlAdapter adapter) throws InterruptedException {
        for (int i = 0; i < 1000 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void networkControlListsAppsWithTheirMonthlyBytesAndKeepsSwitchesOffWithoutRoot() throws Exception {
        ActivityController<TrafficControlActivity> controller = Robolectric.buildActivity(TrafficControlActivity.class).setup();
        TrafficControlActivity activity = controller.get();
        ControlRecyclerView list = (ControlRecyclerView) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        AppControlAdapter adapter = (AppControlAdapter) list.getAdapter();
        waitFor(adapter);

        assertEquals(activity.getString(R.string.netowrk_control_title), activity.getTitle().toString());
        assertTrue(list.getHints().contains(activity.getString(R.string.dont_have_root)));
        assertTrue(list.getHints().contains(activity.getString(R.string.dont_have_iptable)));
        assertFalse(list.getHints().contains(activity.getString(R.string.traffic_control_hint)));
        assertFalse(list.isLoading());

        assertEquals(1, adapter.getItemCount());
        AppControlInfo info = adapter.getItem(0);
        assertEquals(10001, info.getUid());
        assertEquals(2048 + 8192, info.mobileBytes);
        assertEquals(1024 + 3072, info.wifiBytes);

        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.getChildAt(0);
        assertEquals("Browser", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertFalse(row.findViewById(R.id.check_wifi).isEnabled());
        assertTrue(((CheckBox) row.findViewById(R.id.check_mobile)).isChecked());
    }

    @Test
    public void switchingWifiOffStoresTheRightAndBuildsARejectRuleOnlyOnce() throws Exception {
        TrafficControlActivity activity = Robolectric.buildActivity(TrafficControlActivity.class).setup().get();
        AppControlAdapter adapter = (AppControlAdapter) ((ControlRecyclerView) ((FrameLayout) activity
                .findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
        waitFor(adapter);

        ControlToggleEvent wifiOff = new ControlToggleEvent(0, new ControlToggleEvent.State(true, false));
        activity.applyToggle(false, false, wifiOff);

        App stored = new TableOperateTool<App>(context, AppContract.CONTENT_URI).query("uid", "10001").get(0);
        assertFalse(stored.isWifiAccess());
        assertTrue(stored.isMobileAccess());
        List<String> rules = FirewallWorker.applyRules(context, 10001);
        assertEquals(1, rules.size());
        assertTrue(rules.get(0).contains("--uid-owner 10001"));

        // a second "off" for a channel that is already off changes nothing
        ControlToggleEvent bothOff = new ControlToggleEvent(0, new ControlToggleEvent.State(false, false));
        activity.applyToggle(false, false, bothOff);
        assertTrue(new TableOperateTool<App>(context, AppContract.CONTENT_URI).query("uid", "10001").get(0).isMobileAccess());
    }

    @Test
    public void dayListDrawsTheAppsDailyBytesAsALine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<TrafficInfo> days = new ArrayList<>();
        int today = Calendar.getInstance().get(Calendar.DATE);
        for (int d = 1; d <= today; d++) {
            days.add(new TrafficInfo(d, d == today ? 10240 : 0, 0));
        }
        TimeBucketInsideFragment fragment = TimeBucketInsideFragment.newInstance(true, days, String.valueOf(browser.getId()), 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(today, fragment.recyclerView.getAdapter().getItemCount());
        LineChartFragment chartFragment = (LineChartFragment) fragment.getChildFragmentManager().findFragmentById(R.id.content);
        assertNotNull(chartFragment);
        LineChart chart = chartFragment.chart;
        n_2 data = chart.getData();
        assertEquals(today, data.a(0).i().size());
        // today's mobile bytes, in KB: (2048 + 8192) / 1024
        assertEquals(10f, data.a(0).a(today - 1), 0.001f);

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        chart.layout(0, 0, 400, 300);
        chart.draw(new android.graphics.Canvas(bitmap));
    }

    @Test
    @Config(application = com.tortetro.cjg.global.GlobalVar.class)
    public void memoryCleanEndsOtherBackgroundAppsButNotTheClocksAndShowsTheMemory() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L * 1024 * 1024;
        memory.availMem = 1024L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(memory);
        // a clock app's receiver of the minute tick runs in its own process
        android.content.pm.ResolveInfo tick = new android.content.pm.ResolveInfo();
        tick.activityInfo = new android.content.pm.ActivityInfo();
        tick.activityInfo.packageName = "com.example.clock";
        tick.activityInfo.name = "com.example.clock.TickReceiver";
        tick.activityInfo.processName = "com.example.clock:tick";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.content.Intent.ACTION_TIME_TICK), tick);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.example.game", 4242, new String[]{"com.example.game"});
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager.RunningAppProcessInfo clock = new ActivityManager.RunningAppProcessInfo("com.example.clock:tick", 4343, new String[]{"com.example.clock"});
        clock.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(other);
        processes.add(clock);
        shadowOf(am).setProcesses(processes);

        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        // the clock's process, listed last, is spared: the game is the last one ended
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        assertTrue(com.tortetro.cjg.global.GlobalVar.getInstance().getListAppWidgetValue().contains("com.example.clock:tick"));
        assertFalse(com.tortetro.cjg.global.GlobalVar.getInstance().getListMainValue().contains("com.example.clock:tick"));
        assertEquals("4096MB", activity.totalNumber.getText().toString());
        assertEquals("1024", activity.availNumber.getText().toString());
    }

    @Test
    public void summaryPieSplitsTheCircleByValueAndFindsTheSliceAtAnAngle() {
        ArrayList<com.github.mikephil.charting.a.m_2> entries = new ArrayList<>();
        entries.add(new com.github.mikephil.charting.a.m_2(30f, 0));
        entries.add(new com.github.mikephil.charting.a.m_2(10f, 1));
        ArrayList<String> labels = new ArrayList<>();
        labels.add("mobile");
        labels.add("wifi");
        third.com.snail.trafficmonitor.ui.widget.SummaryPieChart pie = new third.com.snail.trafficmonitor.ui.widget.SummaryPieChart(context);
        ArrayList<third.com.snail.trafficmonitor.ui.widget.ExtraInfo> extras = new ArrayList<>();
        extras.add(new third.com.snail.trafficmonitor.ui.widget.ExtraInfo("mobile", 20f, "30MB", 12f, android.graphics.Color.BLUE));
        extras.add(new third.com.snail.trafficmonitor.ui.widget.ExtraInfo("wifi", 20f, "10MB", 12f, android.graphics.Color.GREEN));
        pie.setExtraInfo(extras);
        pie.setDrawExtra(true);
        pie.setExtraSize(40f);
        pie.setData(new com.github.mikephil.charting.a.q_2(labels,
                new com.github.mikephil.charting.a.r_2(entries, "traffic")));
        pie.measure(400, 400);
        pie.layout(0, 0, 400, 400);

        assertEquals(270f, pie.getDrawAngles()[0], 0.01f);
        assertEquals(360f, pie.getAbsoluteAngles()[1], 0.01f);
        assertEquals("Total Value\n40", pie.getCenterText());
        // the chart starts at the top (270 degrees): 10 degrees past it is the first slice, 290 the second
        assertEquals(0, pie.a(280f));
        assertEquals(1, pie.a(200f));
        // the extra labels take extraSize on each side of the circle
        assertEquals(pie.getCircleBox().width() / 2f, pie.getRadius(), 0.01f);
        assertTrue(pie.getRadius() < 200f - 40f);

        pie.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)));

        // a third slice with its own extra label still draws
        entries.add(new com.github.mikephil.charting.a.m_2(10f, 2));
        labels.add("bluetooth");
        extras.add(new third.com.snail.trafficmonitor.ui.widget.ExtraInfo("bluetooth", 20f, "10MB", 12f, android.graphics.Color.RED));
        pie.setData(new com.github.mikephil.charting.a.q_2(labels,
                new com.github.mikephil.charting.a.r_2(entries, "traffic")));
        pie.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void verticalProgressBarIsMeasuredAlongItsHeight() {
        third.com.snail.trafficmonitor.ui.widget.VerticalProgressBar bar = new third.com.snail.trafficmonitor.ui.widget.VerticalProgressBar(
                context, null, android.R.attr.progressBarStyleHorizontal);
        android.widget.ProgressBar flat = new android.widget.ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int wrap = android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.AT_MOST);
        bar.measure(wrap, wrap);
        flat.measure(wrap, wrap);

        // the bar stands: its width is a flat bar's thickness
        assertEquals(flat.getMeasuredHeight(), bar.getMeasuredWidth());
        assertEquals(flat.getMeasuredWidth(), bar.getMeasuredHeight());
        assertTrue(bar.getMeasuredHeight() > bar.getMeasuredWidth());
    }

    @Test
    public void rankListDropsAppsUnder20000BytesAndPutsTheBiggestFirst() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        List<third.com.snail.trafficmonitor.engine.data.bean.AppTrafficInfo> infos = new ArrayList<>();
        long[][] bytes = {{5000, 0}, {12000, 9000}, {30000, 0}};
        for (int i = 0; i < bytes.length; i++) {
            third.com.snail.trafficmonitor.engine.data.bean.AppTrafficInfo info = new third.com.snail.trafficmonitor.engine.data.bean.AppTrafficInfo();
            info.uid = 10000 + i;
            info.appName = "app" + i;
            info.mobileRx = bytes[i][0];
            info.mobileTx = bytes[i][1];
            info.totalRx = bytes[i][0] + 50000;
            info.totalTx = bytes[i][1];
            infos.add(info);
        }
        third.com.snail.trafficmonitor.ui.adapter.AppRankAdapter mobile = new third.com.snail.trafficmonitor.ui.adapter.AppRankAdapter(activity, null, 2);
        mobile.setItems(infos);

        assertEquals(2, mobile.getCount());
        assertEquals(10002, mobile.getItemId(0));
        assertEquals(10001, mobile.getItemId(1));
        android.view.View row = mobile.getView(0, null, new android.widget.FrameLayout(activity));
        assertEquals("app2", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("29.30KB", ((TextView) row.findViewById(R.id.cost)).getText().toString());

        // the other list ranks what is not mobile: 50000 each here, so all three stay
        third.com.snail.trafficmonitor.ui.adapter.AppRankAdapter wifi = new third.com.snail.trafficmonitor.ui.adapter.AppRankAdapter(activity, null, 1);
        wifi.setItems(infos);
        assertEquals(3, wifi.getCount());
    }
}
