package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The advertisement module (template 3). Its header, then one row per entry.
 */
public class AdvertisementBannerAdapter extends ModuleBaseAdapter {

    public AdvertisementBannerAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
