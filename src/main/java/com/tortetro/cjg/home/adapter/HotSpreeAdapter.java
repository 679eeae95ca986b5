package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The hot gift packs module (template 5). Its header, then one row per entry.
 */
public class HotSpreeAdapter extends ModuleBaseAdapter {

    public HotSpreeAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }
}
