package com.tortetro.cjg.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.common.model.AppInfo;

import java.util.List;

/**
 * The hot collection module (template 39): one row per collection picture, with or without the
 * header row and the divider under it.
 */
public class HotCollectionAdapter extends ModuleBaseAdapter {

    private final List<AppInfo> apps;
    private boolean showHeader = true;
    private boolean showDivider = true;

    public HotCollectionAdapter(Activity activity, List<AppInfo> apps, int[] route) {
        super(activity, null, route);
        this.apps = apps;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public int getCount() {
        return (showHeader ? 1 : 0) + (apps == null ? 0 : apps.size());
    }

    @Override
    public int getItemViewType(int position) {
        return showHeader && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showHeader && position == 0) {
            return getHeaderView(showDivider);
        }
        return getAppView(apps.get(showHeader ? position - 1 : position), convertView, parent);
    }
}
