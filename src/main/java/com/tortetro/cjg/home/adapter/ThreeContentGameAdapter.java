package com.tortetro.cjg.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.home.model.ModuleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The games module with three contents each (templates 14 and 40): one row per game of the module
 * (the apps whose main type is the module's id); the template puts the module's header above it.
 */
public class ThreeContentGameAdapter extends RecommendGameAdapter {

    public ThreeContentGameAdapter(Activity activity, ModuleModel moduleModel, List<AppInfo> apps, int[] route) {
        super(activity, moduleModel, ofModule(apps, moduleModel), route);
    }

    private static List<AppInfo> ofModule(List<AppInfo> apps, ModuleModel moduleModel) {
        List<AppInfo> out = new ArrayList<AppInfo>();
        for (AppInfo app : apps) {
            if (app.getcMainType() == moduleModel.getiId()) {
                out.add(app);
            }
        }
        return out;
    }

    @Override
    public int getCount() {
        return super.getCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position + 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position + 1, convertView, parent);
    }
}
