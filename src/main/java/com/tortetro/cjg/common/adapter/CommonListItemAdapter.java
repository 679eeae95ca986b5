package com.tortetro.cjg.common.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.util.ViewHolder4ListItem;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

/**
 * The games of a store list, each with its download button in the state of its download. The
 * recommendation list (mode 3) also shows an entry's picture when it has one.
 */
public class CommonListItemAdapter extends BaseAdapter {

    public static final int MODE_RECOMMEND = 3;

    private final Activity mContext;
    private final List<AppInfo> mAppInfos;
    private final int mMode;

    public CommonListItemAdapter(Activity context, List<AppInfo> appInfos) {
        this(context, appInfos, 0);
    }

    public CommonListItemAdapter(Activity context, List<AppInfo> appInfos, int mode) {
        mContext = context;
        // The caller's list is held, so its changes show on the next notifyDataSetChanged.
        mAppInfos = appInfos;
        mMode = mode;
    }

    @Override
    public int getCount() {
        return mAppInfos.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return mAppInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder4ListItem holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.app_list_item_start, parent, false);
            holder = new ViewHolder4ListItem(mContext, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder4ListItem) view.getTag();
        }
        if (holder.logoRequest != null) {
            holder.logoRequest.cancelRequest();
        }
        if (holder.picRequest != null) {
            holder.picRequest.cancelRequest();
        }
        AppInfo info = getItem(position);
        holder.url = info.getApkUrl();
        holder.label = info.getAppLabel();
        holder.position = position;
        holder.tvAppLabel.setText(info.getAppLabel());
        holder.tvAppVersion.setText(info.getAppVersion());
        holder.logoRequest = BitmapManager.showImg(info.getIconUrl(), holder.ivAppLogo);
        boolean showPic = mMode == MODE_RECOMMEND && !TextUtils.isEmpty(info.getcPicUrl());
        holder.appPicView.setVisibility(showPic ? View.VISIBLE : View.GONE);
        if (showPic) {
            holder.picRequest = BitmapManager.showImgRagle(info.getcPicUrl(), holder.appPicView);
        }
        holder.flowFreeView.setFlowFreeUI(AppInfo.FlowFreeState.valueOf(info.getiFlowFree()));
        holder.pbDownload.setProgress(info.getDownloadedPercent());
        holder.switchButtonByState(holder.button, info.getDownloadState());
        holder.button.setTag(info);
        return view;
    }
}
