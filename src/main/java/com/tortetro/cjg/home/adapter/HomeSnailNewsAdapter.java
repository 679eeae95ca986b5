package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The store's own news module (template 19). Its header, then one row per entry.
 */
public class HomeSnailNewsAdapter extends ModuleBaseAdapter {

    public HomeSnailNewsAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
