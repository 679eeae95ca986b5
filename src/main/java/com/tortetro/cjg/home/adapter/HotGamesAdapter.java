package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The hot activities module (template 9). Its header, then one row per entry.
 */
public class HotGamesAdapter extends ModuleBaseAdapter {

    public HotGamesAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
