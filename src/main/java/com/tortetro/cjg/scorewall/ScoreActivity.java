/*
 * Hosts the score wall screen. It binds its views, sets up the action bar, and then either shows a
 * stop notice or builds a tabbed ViewPager, depending on a remotely configured stop switch. It
 * also shows a tip when not on Wi-Fi, starts DelayedStart after three seconds, and listens through
 * a receiver for connectivity changes and an account status action.
 */
package com.tortetro.cjg.scorewall;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.adapter.PagerAdapter2;
import com.tortetro.cjg.util.ActionBarHelper;
import com.tortetro.cjg.util.ConfigStore;
import com.tortetro.cjg.util.DeviceUtil;
import com.tortetro.cjg.util.EventBus;
import com.tortetro.cjg.util.NetworkUtil;
import com.tortetro.cjg.util.PackageUtils;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ScoreActivity extends SwipeBackActivity {

    GlobalVar app;

    @InjectView(R.id.headerScoreWall)
    View mHeader;

    @InjectView(R.id.tabsScoreWall)
    PagerSlidingTabStrip tabsScoreWall;

    @InjectView(R.id.viewpagerScoreWall)
    ViewPager viewpagerScoreWall;

    @InjectView(R.id.score_stop_text)
    TextView stopText;

    @InjectView(R.id.scrolStopLayout)
    RelativeLayout scrolStopLayout;

    @InjectView(R.id.tv_flow_tips)
    TextView tvFlowTips;

    PagerAdapter2 pagerAdapter;

    private BroadcastReceiver connectivityReceiver = new ReceiverImpl(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.score_wall_fragment);
        ButterKnife.inject(this);

        ActionBarHelper.setupActionBar(this, getSupportActionBar(), R.string.get_score);

        //非WiFi网络提示
        checkNetworkTips();

        // DelayedStart runs on this thread's looper 3000 ms later, after the rest of onCreate has
        // finished.
        new Handler().postDelayed(new DelayedStart(this), 3000);

        app = (GlobalVar) getApplication();

        app.setPageIndex(0);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter2.addAction("com.tortetro.cjg.action.free.account.status.change");
        // Registered on the application object, so onDestroy unregisters it there too.
        GlobalVar.getInstance().registerReceiver(connectivityReceiver, filter2);

        ConfigStore configStore = ConfigStore.getInstance();
        String deviceIds = configStore.getStopDeviceIds();
        String codeList = configStore.getStopCodes();
        int onoff = configStore.getStopSwitch();
        // The stop screen shows only when the switch is 1 and either the stop codes text contains
        // this build's version code or the device id text contains this device's id; both are
        // plain substring checks on the stored strings.
        if (onoff == 1 && (codeList.contains(String.valueOf(PackageUtils.getVersionCode())) || deviceIds.contains(
                DeviceUtil.getDeviceId()))) {

            scrolStopLayout.setVisibility(View.VISIBLE);
            stopText.setText(configStore.getStopText());
            tvFlowTips.setVisibility(View.GONE);

        } else {
            // Only this path builds the pager and registers on EventBus.
            initViewPager();
            EventBus.getInstance().register(this);
        }
    }

    final void checkNetworkTips() {
        if (!NetworkUtil.isWifi(this)) {
            tvFlowTips.setVisibility(View.VISIBLE);
        }
    }

    private void initViewPager() {
        pagerAdapter = new PagerAdapter2(getSupportFragmentManager());
        // Two pages on each side of the current one stay alive instead of being destroyed.
        viewpagerScoreWall.setOffscreenPageLimit(2);
        viewpagerScoreWall.setAdapter(pagerAdapter);
        // pager setting
        tabsScoreWall.setViewPager(viewpagerScoreWall, 2.0F,
                new TabChangeListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getInstance().unregister(this);
        GlobalVar.getInstance().unregisterReceiver(connectivityReceiver);
    }
}
