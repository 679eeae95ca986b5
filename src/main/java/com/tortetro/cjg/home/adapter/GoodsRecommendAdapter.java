package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The recommended goods module (template 8). Its header, then one row per entry.
 */
public class GoodsRecommendAdapter extends ModuleBaseAdapter {

    public GoodsRecommendAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
