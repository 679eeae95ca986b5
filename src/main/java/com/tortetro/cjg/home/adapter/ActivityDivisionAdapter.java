package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The activities module (template 7). Its header, then one row per entry.
 */
public class ActivityDivisionAdapter extends ModuleBaseAdapter {

    public ActivityDivisionAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
