/*
 * Binds a list of AppInfo records to list rows, reusing each row's ViewHolder4ListItem from the
 * view tag so recycled rows are rebound rather than rebuilt. For each row getView fills the label,
 * icon, checkbox and action button, then shows either a status text or a progress display based on
 * the record's download state. Before choosing, it turns state 8 or 0 into 64 when an installed
 * package with the same version code is found. Two caller-set flags shape every row: isActionMode
 * decides whether checkboxes follow or clear each record's checked flag, and isSelect switches
 * between the checkbox and the click button. refreshData swaps the backing list and redraws.
 */
package com.tortetro.cjg.download.core;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.ImpRefresh;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.util.PackageInfoUtil;
import com.tortetro.cjg.util.ViewHolder4ListItem;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends BaseAdapter implements ImpRefresh<List<AppInfo>> {

    private static String TAG = DownloadListAdapter.class.getSimpleName();
    private Activity mContext;
    private int currItemLayout;
    /**
     * While true, getView copies each record's checked flag into its checkbox; while false,
     * getView resets the flag to false on every record it binds.
     */
    private boolean isActionMode;
    /**
     * getView only tests for 0; any other value shows the checkbox and hides the click button.
     */
    private int isSelect = 0;
    /**
     * The list from the constructor or refreshData is held by reference, so later changes the
     * caller makes to it appear on the next redraw.
     */
    private List<AppInfo> sourceAppList = new ArrayList<AppInfo>();

    /**
     * currItemLayout is inflated for every new row; getView null-checks most holder views, but it
     * uses checkBox and buttonClick directly, so the layout must provide both.
     */
    public DownloadListAdapter(Activity context, List<AppInfo> dataList, int currItemLayout) {
        this.mContext = context;
        this.sourceAppList = dataList;
        this.currItemLayout = currItemLayout;
    }

    public boolean isActionMode() {
        return isActionMode;
    }

    public void setActionMode(boolean isActionMode) {
        this.isActionMode = isActionMode;
    }

    /**
     * 当前模式为, 点击弹出进度框模式; 0:为点击, 1:为多选
     */
    public int getIsSelect() {
        return isSelect;
    }

    /**
     * 当前模式为, 点击弹出进度框模式; 0:为点击, 1:为多选
     */
    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int getCount() {
        return sourceAppList.size();
    }

    @Override
    public AppInfo getItem(int i) {
        return sourceAppList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The adapter id is just the position; getView separately sets the row view's own id to
        // the app id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder4ListItem holder;
        // Only a fresh view is inflated and given a holder; a recycled view still carries its old
        // holder, so every field below must be reset for the new position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(currItemLayout, viewGroup, false);
            holder = new ViewHolder4ListItem(mContext, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder4ListItem) view.getTag();
        }

        //cancel image request for recycled view
        if (holder.logoRequest != null) holder.logoRequest.cancelRequest();

        AppInfo currAppInfo = getItem(position);
        if (currAppInfo != null) {
            holder.url = currAppInfo.getApkUrl();
            holder.label = currAppInfo.getAppLabel();
            holder.position = position;

            if (holder.checkBox != null) {
                holder.checkBox.setChecked(currAppInfo.isChecked());
                holder.checkBox.setTag(currAppInfo);
            }

            if (holder.ivAppLogo != null) {
                // The returned request is kept so the next rebinding of this view can cancel it
                // before loading another icon.
                holder.logoRequest = BitmapManager.showImg(currAppInfo.getIconUrl(), holder.ivAppLogo);
            }
            if (holder.tvAppLabel != null) {
                holder.tvAppLabel.setText(currAppInfo.getAppLabel());
            }

            int currState = currAppInfo.getDownloadState();
            //downloaded or not downloaded: check whether the same version is already installed
            if ((currState == 8 || currState == 0)) {
                PackageInfo packageInfo = PackageInfoUtil.getPackageInfoByName(mContext, currAppInfo.getPkgName());
                // Only an exact versionCode match counts. For example, installed 12 against record
                // 13 leaves state 8, so the row still shows the not-installed text. The promotion
                // to 64 is written back into the record, so later reads see it too.
                if (packageInfo != null && packageInfo.versionCode == currAppInfo.getAppVersionCode()) {
                    currState = 64;
                    currAppInfo.setDownloadState(currState);
                }
            }

            holder.switchButtonByState(holder.button, currState);

            if (holder.button != null) {
                holder.button.setTag(currAppInfo);
            }
            // Progress views are hidden first because a recycled row may have shown them; only the
            // final else branch makes them visible again.
            if (holder.pbDownload != null) {
                holder.pbDownload.setVisibility(View.GONE);
            }
            if (holder.tvDownloadedSize != null) {
                holder.tvDownloadedSize.setVisibility(View.GONE);
            }
            if (holder.tvDownloadedPercent != null) {
                holder.tvDownloadedPercent.setVisibility(View.GONE);
            }
            if (currState == 8) {
                if (holder.tvDownloadSpeed != null) {
                    holder.tvDownloadSpeed.setTextColor(mContext.getResources().getColor(R.color.rank_version_color));
                    holder.tvDownloadSpeed.setText(mContext.getResources().getString(R.string.download_state_not_install));
                }
            } else if (currState == 128) {
                if (holder.tvDownloadSpeed != null) {
                    holder.tvDownloadSpeed.setText(mContext.getResources().getString(R.string.download_state_installing));
                }
            } else if (currState == 64) {
                if (holder.tvDownloadSpeed != null) {
                    holder.tvDownloadSpeed.setTextColor(mContext.getResources().getColor(R.color.common_app_list_item_green));
                    holder.tvDownloadSpeed.setText(mContext.getResources().getString(R.string.download_state_installed));
                }
            } else if (currState == 16) {
                if (holder.tvDownloadSpeed != null) {
                    holder.tvDownloadSpeed.setText(mContext.getResources().getString(R.string.download_state_fail));
                }
            } else {
                //正在下载时，显示下载进度
                if (holder.pbDownload != null) {
                    holder.pbDownload.setVisibility(View.VISIBLE);
                    holder.pbDownload.setProgress(currAppInfo.getDownloadedPercent());
                }
                if (holder.tvDownloadSpeed != null) {
                    // The speed value from the record is shown as-is with "/S" appended.
                    holder.tvDownloadSpeed.setText(currAppInfo.getDownloadSpeed() + "/S");
                }
                if (holder.tvDownloadedSize != null) {
                    holder.tvDownloadedSize.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    String downloadedSize = Formatter.formatFileSize(mContext, currAppInfo.getDownloadedSize());
                    String totalSize = Formatter.formatFileSize(mContext, currAppInfo.getApkSize());
                    spannableStringBuilder.append(downloadedSize).append("/").append(totalSize);
                    // The span colours only the total part. With "1.2 MB" downloaded and "5.0 MB"
                    // total, the text is "1.2 MB/5.0 MB" and the span runs from 7 to 13; the +1
                    // skips the slash.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.rank_version_color)), downloadedSize.length() + 1, downloadedSize.length() + totalSize.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tvDownloadedSize.setText(spannableStringBuilder);
                }
                if (holder.tvDownloadedPercent != null) {
                    holder.tvDownloadedPercent.setVisibility(View.VISIBLE);
                    holder.tvDownloadedPercent.setText(String.valueOf(currAppInfo.getDownloadedPercent()) + "%");
                }
            }
        }

        // The row view id becomes the app id, or NO_ID when the position held a null record.
        view.setId(currAppInfo != null ? currAppInfo.getAppId() : View.NO_ID);

        if (isActionMode()) { //actionMode: checkbox跟随数据的选中状态
            holder.checkBox.setChecked(currAppInfo != null && currAppInfo.isChecked());
        } else if (currAppInfo != null) {         //当actionMode停止后, 设置checkbox标志为false
            currAppInfo.setChecked(false);
        }

        // Mode 0 shows the click button; any other value shows the checkbox instead.
        if (getIsSelect() == 0) {
            holder.checkBox.setVisibility(View.GONE);
            holder.buttonClick.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.buttonClick.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void refreshData(List<AppInfo> data) {
        // Only the reference is replaced; notifyDataSetChanged makes the list call getView again
        // for the visible rows.
        this.sourceAppList = data;
        notifyDataSetChanged();
    }
}
