/*
 * Applies a locale stored in DataCache to the app resources before creation, on resume and on
 * configuration change. It picks a window background by DataCache page style, then inflates the
 * layout the subclass names and calls the toolbar hook. Because initToolbar runs right after
 * setContentView, views looked up there already exist.
 */
package com.cyrorel.cashier;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.utils.ResUtil;

/**
 * Sdk基础activity
 */

public abstract class BaseBillingActivity  extends FragmentActivity {

    protected BaseBillingActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so resources loaded during creation already
        // use it.
        refreshLocal(this);
        super.onCreate(savedInstanceState);
        // A page style of 1 gives a translucent window; any other value uses the layout background
        // color.
        if (DataCache.getInstance().pageStyle == 1) {
            this.getWindow().setBackgroundDrawableResource(ResUtil.getResId("sc_bg_Translucent_color", "color"));//半透明背景
        } else {
            this.getWindow().setBackgroundDrawableResource(ResUtil.getResId("sc_layout_background_color", "color"));
        }
        context = this;
        setContentView(getLayoutResId());
        initToolbar();
    }

    @Override
    protected void onResume() {
        refreshLocal(this);
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        refreshLocal(this);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 获取界面文件id
     */
    protected  abstract int getLayoutResId();

    protected void initToolbar() {

    }

    public Context getContext(){
        return context;
    }

    /**
     * Does nothing while the cached locale is null; otherwise it overwrites the resources'
     * configuration locale in place and pushes it back with updateConfiguration.
     */
    public void refreshLocal(Context context) {
        if (DataCache.getInstance().locale != null) {
            Resources resources = context.getResources();
            Configuration configuration =resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            configuration.locale = DataCache.getInstance().locale;
            resources.updateConfiguration(configuration, dm);
        }
    }
}
