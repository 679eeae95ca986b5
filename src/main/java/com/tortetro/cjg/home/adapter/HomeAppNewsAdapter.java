package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The game news module (template 15). Its header, then one row per entry.
 */
public class HomeAppNewsAdapter extends ModuleBaseAdapter {

    public HomeAppNewsAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
