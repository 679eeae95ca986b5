/*
 * Feeds a list of AppInfo games to a list widget, one row per game with icon, optional label
 * image, title and download controls. getView reuses rows through the holder kept in the view tag
 * and asks DownloadWidgetHelper for each game's download state once. It then sets the visibility
 * of the view button, download button, progress bar and percent text from that state and the
 * appointment status. Clickable views carry the AppInfo and position in tags, and onClick reads
 * them back to open the detail screen with a route array cloned from the shared mRoute.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.download.widget.DownloadViewHolder;
import com.tortetro.cjg.download.widget.DownloadWidgetHelper;
import com.tortetro.fastdev.util.ListUtils;
import com.tortetro.fastdev.util.ResUtil;
import com.tortetro.fastdev.view.SimpleImageView;

import java.util.List;

public class VoucherSupportGameAdapter extends BaseAdapter implements View.OnClickListener{

    private List<AppInfo> appList;
    private Context mContext;
    /**
     * Route template shared by all rows and never written here; each use clones it and overwrites
     * slots, so it needs at least seven elements for onClick and nine for setStaticInfo.
     */
    private int[] mRoute;

    public VoucherSupportGameAdapter(Context context, List<AppInfo> appList, int[] route){

        this.mContext = context;
        this.mRoute = route;
        this.appList = appList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getItem is not reached in that case.
        return ListUtils.isEmpty(appList) ? 0 : appList.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherSupportGameAdapter.ViewHolder holder = null;

        if (convertView != null) {
            holder = (VoucherSupportGameAdapter.ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false so the parent only supplies layout params and the list adds
            // the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.per_content_game_layout,
                    parent, false);
            holder = new VoucherSupportGameAdapter.ViewHolder(mContext, convertView);
            convertView.setTag(holder);
        }

        convertView.setVisibility(View.VISIBLE);

        AppInfo appInfo = getItem(position);

        // A null entry returns the row without rebinding it.
        if(appInfo != null) {

            // The state is computed once and shared by the visibility branch, switchState and
            // refreshDownloadBtn so they all see the same value.
            int downloadState = DownloadWidgetHelper.getHelper().checkDownloadState(appInfo, mContext);

            showContent(holder, appInfo);

            if(holder.viewBtn != null) {
                holder.viewBtn.setOnClickListener(VoucherSupportGameAdapter.this);
                holder.viewBtn.setTag(R.id.tag_first, appInfo);
                holder.viewBtn.setTag(R.id.tag_second, position);

                // Appointment status "1" hides the view button and shows the download button
                // whatever the download state.
                if("1".equals(appInfo.getAppointmentStatus())){
                    holder.viewBtn.setVisibility(View.GONE);
                    holder.button.setVisibility(View.VISIBLE);
                }else{
                    // the view button is only shown for download state 512
                    boolean flag = (downloadState != 512);
                    holder.viewBtn.setVisibility(flag ? View.GONE : View.VISIBLE);
                    holder.button.setVisibility(flag ? View.VISIBLE : View.GONE);
                }
            }

            DownloadWidgetHelper.getHelper().switchState(downloadState, holder);
            // This runs after the branch above and sets the download button's visibility again
            // from the state, so its choice is the one left on screen.
            refreshDownloadBtn(appInfo, holder, downloadState);
            setStaticInfo(position, holder, appInfo);
            // Row taps go to the same onClick as the view button and rely on the tags set by
            // setStaticInfo.
            holder.itemView.setOnClickListener(this);
        }

        return convertView;
    }


    private void showContent(ViewHolder holder, AppInfo appInfo) {
        holder.button.setTag(R.id.tag_first, appInfo);
        holder.gameIconView.setImageUrlAndReUse(appInfo.getIcon());

        if(!TextUtils.isEmpty(appInfo.getcIconLabel())){
            holder.gameIconLabel.setVisibility(View.VISIBLE);
            holder.gameIconLabel.setImageUrlAndReUse(appInfo.getcIconLabel());
        }else{
            // Hiding the label explicitly keeps a recycled row from showing the previous game's
            // label.
            holder.gameIconLabel.setVisibility(View.GONE);
        }

        holder.gameTitleView.setText(appInfo.getAppName());
        // Tapping the percent text forwards to the download button's click; a new listener is made
        // each bind so it captures this holder.
        holder.downloadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.button.performClick();
            }
        });
    }

    private void refreshDownloadBtn(AppInfo appInfo, ViewHolder holder, int downloadState) {
        // The fraction is truncated, so 42.9 shows as "42%".
        int percent = (int) appInfo.getDownloadedPercent();
        // download state 2 shows the progress bar
        if (downloadState == 2) {
            // While downloading, the progress bar and percent text replace the download button.
            holder.button.setVisibility(View.GONE);
            holder.downloadProgressBar.setVisibility(View.VISIBLE);
            holder.downloadStateView.setVisibility(View.VISIBLE);
            holder.downloadProgressBar.setProgress(percent);
            
            holder.downloadProgressBar.setBackgroundResource(R.drawable.detail_progress_bar_bg);
            holder.downloadProgressBar.setProgressDrawable(ResUtil.getDrawable(R.drawable.detail_progress_background));
            holder.downloadStateView.setBackgroundColor(ResUtil.getColor(R.color.translucent_full));

            holder.downloadStateView.setText(percent + "%");
        } else {
            holder.downloadProgressBar.setVisibility(View.GONE);
            holder.button.setVisibility(View.VISIBLE);
            holder.downloadStateView.setVisibility(View.GONE);
        }
    }

    private void setStaticInfo(int position, ViewHolder holder, AppInfo appInfo) {
        if (holder.button != null) {
            // Cloning keeps the shared template unchanged; for position 0, slot 6 becomes 1
            // (one-based), slot 7 becomes 0 and slot 8 becomes the app id.
            int[] mRouteCopy = mRoute.clone();
            mRouteCopy[6] = position + 1;
            mRouteCopy[7] = 0;
            mRouteCopy[8] = appInfo.getAppId();

            // The route is stored on the AppInfo itself, so later users of that object see this
            // row's route.
            appInfo.setRoute(mRouteCopy);

            holder.button.setTag(R.id.tag_first, appInfo);
            holder.button.setTag(R.id.tag_second, position);
        }

        if (holder.itemView != null) {
            holder.itemView.setTag(R.id.tag_first, appInfo);
            holder.itemView.setTag(R.id.tag_second, position);
        }
    }


    @Override
    public void onClick(View v) {

        AppInfo appInfo = v.getTag(R.id.tag_first) == null ? null : (AppInfo) v.getTag(R.id.tag_first);

        int[] mRouteCopy = mRoute.clone();
        // Only slot 6 is set here, unlike setStaticInfo. Every view wired to this listener must
        // carry an Integer position tag, since unboxing a missing tag throws before the null check
        // below.
        mRouteCopy[6] = (Integer) v.getTag(R.id.tag_second) + 1;

        if(appInfo == null){
            return;
        }

        // An app id of 0 opens nothing.
        if(appInfo.getAppId() != 0) {
            mContext.startActivity(DetailActivity.newIntent(mContext, appInfo.getAppId(), mRouteCopy));
        }
    }

    /**
     * Replaces the list reference and redraws; passing null shows zero rows.
     */
    public void refreshDate(List<AppInfo> appList){
        this.appList = appList;
        this.notifyDataSetChanged();
    }

    /**
     * Adds this layout's views to the download holder; the fields are filled by the generated
     * binding, and itemView keeps the row root for its tags and click listener.
     */
    static class ViewHolder extends DownloadViewHolder{

        @BindView(R.id.game_icon) SimpleImageView gameIconView;
        @BindView(R.id.game_icon_label) public FSSimpleImageView gameIconLabel;
        @BindView(R.id.game_title) TextView gameTitleView;
        @BindView(R.id.download_state_download) TextView downloadStateView;
        @BindView(R.id.pb_detail_download) ProgressBar downloadProgressBar;
        @BindView(R.id.tv_view) TextView viewBtn;

        View itemView;

        public ViewHolder(Context context, View view) {
            super(context, view);
            this.itemView = view;
        }
    }
}
