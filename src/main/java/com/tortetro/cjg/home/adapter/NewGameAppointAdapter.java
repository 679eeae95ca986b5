package com.tortetro.cjg.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.home.model.ModuleModel;

import java.util.List;

/**
 * The coming games module (template 38): games that can be booked. Its header, then one row per game of the module.
 */
public class NewGameAppointAdapter extends ModuleBaseAdapter {

    private final List<AppInfo> apps;

    public NewGameAppointAdapter(Activity activity, ModuleModel moduleModel, List<AppInfo> apps, int[] route) {
        super(activity, moduleModel, route);
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return 1 + (apps == null ? 0 : apps.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return getHeaderView(true);
        }
        return getAppView(apps.get(position - 1), convertView, parent);
    }

    /**
     * The game was booked: its row is redrawn.
     */
    public void refreshDate(AppInfo appInfo) {
        notifyDataSetChanged();
    }
}
