package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The web games module (template 44). Its header, then one row per entry.
 */
public class H5GameAdapter extends ModuleBaseAdapter {

    public H5GameAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
