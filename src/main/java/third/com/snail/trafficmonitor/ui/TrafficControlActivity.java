/*
 * Lists apps with per-network controls and lets the user toggle Wi-Fi or mobile access for each.
 * onCreate builds the RecyclerView in code, shows a loading state, records whether root and
 * iptables are available, and starts a loader for the current month's traffic. When the loader
 * delivers, the list fills the adapter and the toggle listener is attached; each toggle event goes
 * through applyToggle, which updates the adapter row and then has FirewallWorker apply rules for
 * that app's uid.
 */
package third.com.snail.trafficmonitor.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tortetro.cjg.R;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

import third.com.snail.trafficmonitor.engine.util.system.SystemCheck;
import third.com.snail.trafficmonitor.engine.data.bean.AppControlInfo;
import third.com.snail.trafficmonitor.engine.service.FirewallWorker;
import third.com.snail.trafficmonitor.ui.helper.ActivityTitleHelper;
import third.com.snail.trafficmonitor.ui.adapter.AppControlAdapter;
import third.com.snail.trafficmonitor.ui.adapter.ControlToggleEvent;
import third.com.snail.trafficmonitor.ui.adapter.ControlToggleListener;
import third.com.snail.trafficmonitor.ui.loader.MonthlyTrafficLoader;
import third.com.snail.trafficmonitor.ui.widget.ControlRecyclerView;
import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class TrafficControlActivity extends SwipeBackActivity implements LoaderManager.LoaderCallbacks {

    private final String tag = TrafficControlActivity.class.getSimpleName();

    private List<AppControlInfo> trafficList = null;

    private AppControlAdapter adapter;
    /**
     * Cleared by either failed system check; while false, every loaded list is shown with its
     * controls disabled.
     */
    private boolean requirementsMet = true;
    private ControlRecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with no items; rows arrive only through showTrafficList.
        adapter = new AppControlAdapter(this, null);
        recyclerView = new ControlRecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(Color.parseColor("#ffffffff"));

        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        recyclerView.showLoading();
        ActivityTitleHelper.setupTitle(this, getString(R.string.netowrk_control_title));

        // Both checks always run, so a device lacking root and iptables gets two hints; the usual
        // control hint is added only when both pass.
        if (!SystemCheck.hasRoot()) {
            requirementsMet = false;
            recyclerView.addHint(getString(R.string.dont_have_root));
        }

        if (!SystemCheck.hasIptables()) {
            requirementsMet = false;
            recyclerView.addHint(getString(R.string.dont_have_iptable));
        }

        if (requirementsMet ) {
            recyclerView.addHint(getString(R.string.traffic_control_hint));
        }
        // Loader id 0 with no arguments; its result reaches onLoadFinished, which forwards it to
        // showTrafficList.
        getSupportLoaderManager().initLoader(0, null, this);

    }

    protected void d() {

    }

    protected void e() {

    }

    protected void f() {

    }

    protected int g() {
        return 0;
    }

    @Override
    public Loader<List<AppControlInfo>> onCreateLoader(int id, Bundle args) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, so January is passed as 0.
        return new MonthlyTrafficLoader(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        showTrafficList(loader, (List<AppControlInfo>) data);
    }

    public void showTrafficList(Loader<List<AppControlInfo>> mLoader, List<AppControlInfo> mList) {
        if (recyclerView.isLoading()) recyclerView.hideLoading();
        if(!requirementsMet)
            adapter.setControlsDisabled(true, true);

        ((AppControlAdapter) recyclerView.getAdapter()).setItems(mList);
        // Only the first delivered list is kept; later reloads refresh the adapter but not this
        // field.
        if(trafficList == null){
            trafficList = mList;
        }
        adapter.setToggleListener(toggleListener);

    }

    private ControlToggleListener toggleListener = new ControlToggleListener() {

        @Override
        public void toggleWIFI(ControlToggleEvent event) throws SQLException {
            applyToggle(false, true, event);
        }

        @Override
        public void toggleMOBILE(ControlToggleEvent event) throws SQLException {
            applyToggle(true, true, event);
        }

        @Override
        public void toggleBOTH(ControlToggleEvent event) throws SQLException {
            // Two passes, one per network, each checked against its own stored flag.
            applyToggle(false, false, event);
            applyToggle(true, false, event);
        }
    };

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * For a Wi-Fi toggle (false, true) it proceeds only when isWifiEnabled() is false; for a both
     * toggle each pass proceeds only when that network's flag is true. A null item at the event
     * position does nothing. Otherwise the row takes both checked flags from the event state, then
     * FirewallWorker applies rules for the app's uid.
     */
    final void applyToggle(boolean isControlMobile, boolean oppositePair, ControlToggleEvent toggle) throws SQLException {
        int appPosition = toggle.getPosition();
        AppControlInfo appControlInfo = adapter.getItem(appPosition);
        if (appControlInfo != null) {
            // only apply when the stored state differs from the requested one
            if (isControlMobile) {
                if (appControlInfo.isMobileEnabled() == oppositePair) return;
            } else if (appControlInfo.isWifiEnabled() == oppositePair) return;

            adapter.updateItem(appPosition, toggle.getState().isMobileChecked(), toggle.getState().isWifiChecked());
            FirewallWorker.applyRules(this, appControlInfo.getUid());
        }
    }

}
