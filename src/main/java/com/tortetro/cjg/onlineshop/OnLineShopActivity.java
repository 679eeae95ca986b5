/*
 * Screen that shows the online shop inside a web view fragment, hosted by a swipe-back activity.
 * onCreate sets the layout and the action bar title, then adds the fragment from createWebFragment
 * into the webview_content container. That fragment gets the configured shop URL, the shop
 * parameter and a flag saying whether the web page is shown.
 */
package com.tortetro.cjg.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.WebViewFragment;
import com.tortetro.cjg.util.ActionBarHelper;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.ChannelHelper;
import com.tortetro.cjg.util.ShopSettings;
import com.tortetro.cjg.util.VersionHelper;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class OnLineShopActivity extends SwipeBackActivity {

    /**
     * Builds an explicit intent for this activity; the caller must start it.
     */
    public static Intent newIntent(Context mContext) {
        return new Intent(mContext, OnLineShopActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_fragment_layout);
        ActionBarHelper.initActionBar(this, getSupportActionBar(), R.string.tab_title3);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.webview_content, createWebFragment());
        // Lets the add go ahead even after the activity state has been saved, though the
        // transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private Fragment createWebFragment() {
        // Example: with check mode 1 and version code 42 listed as "42" in the blocked versions,
        // showWeb is false; with any other mode, showWeb is true whatever the lists hold.
        ShopSettings shopSettings = ShopSettings.getInstance();
        // When the check is enabled, blocked versions and channels do not get the web page
        boolean showWeb = (shopSettings.getShopCheckMode() == 1) ? !(shopSettings.getBlockedVersions().contains(VersionHelper.getVersionCode() + "") || shopSettings.getBlockedChannels().contains(ChannelHelper.getChannelId())) : true;
        // The version code is turned into a string before the lookup, so the blocked versions must
        // be stored as text.
        return WebViewFragment.newInstance(AppConfig.getInstance().shopUrl, null, showWeb, shopSettings.getShopParam(), 3);
    }
}
