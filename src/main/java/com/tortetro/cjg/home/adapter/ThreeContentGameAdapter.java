package com.tortetro.cjg.home.adapter;

import android.app.Activity;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.home.model.ModuleModel;

import java.util.List;

/**
 * The games module with three contents each (templates 14 and 40): as the recommended games, its
 * header, then one row per game of the module.
 */
public class ThreeContentGameAdapter extends RecommendGameAdapter {

    public ThreeContentGameAdapter(Activity activity, ModuleModel moduleModel, List<AppInfo> apps, int[] route) {
        super(activity, moduleModel, apps, route);
    }
}
