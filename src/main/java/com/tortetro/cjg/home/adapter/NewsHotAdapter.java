package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The hot news module (template 18): as today's news, its header, then one row per article; an
 * article the user hides leaves the list.
 */
public class NewsHotAdapter extends NewsTodayAdapter {

    public NewsHotAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
