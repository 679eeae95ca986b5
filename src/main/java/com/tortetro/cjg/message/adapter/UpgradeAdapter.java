/*
 * Shows a list of upgradable apps as one list row: the first two apps get their own sub-rows, plus
 * a summary of all of them. getView inflates the layout once per recycled view, wraps it in a
 * ViewHolder and attaches the shared click listener. On each call it hides every part, then shows
 * and fills only those parts that the current list has data for. The summary adds up download
 * sizes over the whole list, not just the two apps on screen. Sizes and version changes are drawn
 * as spanned text, with the new values in green.
 */
package com.tortetro.cjg.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.FlowUtil;
import com.tortetro.cjg.util.LoginState;
import com.tortetro.cjg.util.SizeFormatter;
import com.tortetro.cjg.util.image.ImageLoaderHolder;
import com.tortetro.cjg.util.json.DateUtil;

import java.util.Date;
import java.util.List;

public class UpgradeAdapter extends BaseAdapter {

	Context context;
	List<AppInfo> appList;
	/**
	 * One listener instance, built with this adapter, is shared by every clickable view; app rows
	 * carry their app id in their tag, so clicks can be told apart.
	 */
	private View.OnClickListener clickListener = new UpgradeClickListener(this);
	
	public UpgradeAdapter(Context context, List<AppInfo> appList) {
		this.appList = appList;
		this.context = context;
	}
	
    @Override
    public int getCount() {
           // The whole list collapses into a single row, so the count is 1 whenever there is at
           // least one app and 0 for a null or empty list.
           return appList == null || appList.isEmpty() ? 0 : 1;
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
           return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
           
           // A recycled convertView already holds its ViewHolder in its tag and already has its
           // listeners attached, so only a fresh inflate sets them up.
           ViewHolder viewHolder = null;
           if(convertView != null){
                  viewHolder = (ViewHolder) convertView.getTag();
           }else{
                  convertView = View.inflate(GlobalVar.getContext(), R.layout.upgradable_app_area, null);
                  viewHolder = createViewHolder(convertView);
                  setClickListeners(viewHolder);
                  convertView.setTag(viewHolder);
           }
           
           // Hiding first keeps a recycled view from showing a stale second app when the list has
           // shrunk to one entry.
           hideItems(viewHolder);
           bindItems(viewHolder);
           
           return convertView;
    }
    
    /**
     * getCount is 0 for a null list, so getView and this method only run with a non-null list.
     */
    private void bindItems(ViewHolder viewHolder) {
    	if (!appList.isEmpty()) {
        	viewHolder.itemView.setVisibility(View.VISIBLE);
            bindFirstItem(viewHolder);
            // The second sub-row is shown only for two or more apps; entries past index 1 count
            // toward the summary totals alone.
            if (appList.size() > 1) {
                bindSecondItem(viewHolder);
            }
            bindUpgradeSummary(viewHolder);
        }
	}
    
    private void bindUpgradeSummary(ViewHolder viewHolder){
    	viewHolder.oneKeyUpgrade.setVisibility(View.VISIBLE); 
    	// The free-traffic wording is used only when the user is logged in and free traffic is
    	// active; otherwise the text states the data needed.
    	if (LoginState.isLogin(context) && FlowUtil.isFreeFlow()) {
    		viewHolder.updateAll.setText(R.string.update_one_key_free);
    		viewHolder.upgradeSaveFlow.setText(String.format(context.getResources()
					.getString(R.string.group_item_1_saving_flow), calculateTotalSize(appList)));
		} else {
			viewHolder.updateAll.setText(R.string.update_one_key);
			viewHolder.upgradeSaveFlow.setText(String.format(context.getResources()
					.getString(R.string.group_item_1_need_flow), calculateTotalSize(appList)));
		}
    	// The count text is formatted with today's date from DateUtil.otherDateFormat and the full
    	// list size, not just the two apps shown.
    	viewHolder.upgradeCount.setText(String.format(context.getResources()
				.getString(R.string.group_item_1_upgradable_count), DateUtil.otherDateFormat(new Date()), String.valueOf(appList.size())));
    }

    /**
     * A patch app counts its diff size and any other app its full APK size. With a 10 MB APK
     * patched by a 2 MB diff plus a 5 MB unpatched APK, the total is 7 MB, formatted once by
     * SizeFormatter.
     */
    private String calculateTotalSize(List<AppInfo> infoList) {
		long totalSize = 0;
		for (AppInfo appInfo : infoList) {
			long size = appInfo.getIsPatch() == 1 ? appInfo.getDiffSize() : appInfo.getApkSize();
			totalSize += size;
		}
		return SizeFormatter.formatSize(context, totalSize);
	}
    
	private void bindSecondItem(ViewHolder viewHolder) {
		viewHolder.secondItem.setVisibility(View.VISIBLE);
        AppInfo second = appList.get(1);
        ImageLoaderHolder.display(second.getIcon(), viewHolder.secondItemIco);
        viewHolder.secondItemName.setText(second.getAppName());
        viewHolder.secondItemVersion.setText(formatVersionText(second.getInstalledApkVersionName(), second.getVersionName()));
        viewHolder.secondItemSize.setText(formatSizeText(second));
        // The app id in the tag is how the shared click listener knows which app the row stands
        // for.
        viewHolder.secondItem.setTag(second.getAppId());
	}

	private void bindFirstItem(ViewHolder viewHolder) {
		viewHolder.firstItem.setVisibility(View.VISIBLE);
        AppInfo first = appList.get(0);
        ImageLoaderHolder.display(first.getIcon(), viewHolder.firstItemIco);
        viewHolder.firstItemName.setText(first.getAppName());
        viewHolder.firstItemVersion.setText(formatVersionText(first.getInstalledApkVersionName(), first.getVersionName()));
        viewHolder.firstItemSize.setText(formatSizeText(first));
        viewHolder.firstItem.setTag(first.getAppId());
	}

	private SpannableStringBuilder formatSizeText(AppInfo appInfo) {
		SpannableStringBuilder builder;
		// For a patch app the full APK size is struck through and followed by the diff size. For
		// "10MB" and "2MB" this gives "10MB 2MB": the strikethrough covers indices 0 to 4, and the
		// green span runs from 4 to the end, covering the space and "2MB".
		if (appInfo.getIsPatch() == 1) {
			String sizeStr = SizeFormatter.formatSize(context, appInfo.getApkSize());
			builder = new SpannableStringBuilder(sizeStr);
			builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(" ").append(SizeFormatter.formatSize(context, appInfo.getDiffSize()));
			builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green)), sizeStr.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			builder = new SpannableStringBuilder(SizeFormatter.formatSize(context, appInfo.getApkSize()));
			// The green span is set only when the formatted size is not empty, so setSpan never
			// gets a zero-length range.
			if (builder.length() > 0) {
				builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green)), 0,
						builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}

	private SpannableStringBuilder formatVersionText(String oldVer, String newVer) {
		StringBuilder builder = new StringBuilder();
		builder.append("V").append(oldVer).append(" --> ").append("V").append(newVer);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
		ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.green));
		// The leading "V" is not counted, so the green span starts one character before the new
		// version. With old "1.0" and new "2.0" the text is "V1.0 --> V2.0", and startIndex is 3 +
		// 5 = 8, the space just before "V2.0".
		int startIndex = oldVer.length() + " --> ".length();
		spannableStringBuilder.setSpan(span, startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
	}

	private void hideItems(ViewHolder viewHolder){
    	viewHolder.firstItem.setVisibility(View.GONE);
    	viewHolder.secondItem.setVisibility(View.GONE);
    	// itemView is hidden too, so the whole row stays invisible until bindItems finds at least
    	// one app.
    	viewHolder.itemView.setVisibility(View.GONE);
    }
    
    private ViewHolder createViewHolder(View convertView) {
    	
    	ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * 可升级的游戏list
     */
    public void setAppList(List<AppInfo> appList) {
        // Only the reference is swapped; the row changes once the owner calls notifyDataSetChanged
        // and getView runs again.
        this.appList = appList;
    }
    
    /**
     * Listeners are attached to four views: the two app sub-rows, the see-all link and the
     * update-all button.
     */
    public void setClickListeners(ViewHolder viewhHolder){
    	viewhHolder.firstItem.setOnClickListener(clickListener);
      	viewhHolder.secondItem.setOnClickListener(clickListener);
      	viewhHolder.seeAll.setOnClickListener(clickListener);
      	viewhHolder.updateAll.setOnClickListener(clickListener);
    }
       
       final int [] getViewIds(){
           return new int [] {
        		   7, -1, -1, -1, -1, -1, -1, -1, -1
           };
       }

    @SuppressWarnings("ucd")
    static class ViewHolder {
    
        @InjectView(R.id.upgradable_app_1) View firstItem;
        @InjectView(R.id.iv_game_icon1) ImageView firstItemIco;
        @InjectView(R.id.tv_game_name1) TextView firstItemName;
        @InjectView(R.id.tv_game_version1) TextView firstItemVersion;
        @InjectView(R.id.tv_game_size1) TextView firstItemSize;
        @InjectView(R.id.btn_upgrade_1) View firstItemBtn;
        @InjectView(R.id.upgradable_app_2) View secondItem;
        @InjectView(R.id.iv_game_icon2) ImageView secondItemIco;
        @InjectView(R.id.tv_game_name2) TextView secondItemName;
        @InjectView(R.id.tv_game_version2) TextView secondItemVersion;
        @InjectView(R.id.tv_game_size2) TextView secondItemSize;
        @InjectView(R.id.btn_upgrade_2) View secondItemBtn;
        @InjectView(R.id.one_key_update_area) View oneKeyUpgrade;
        @InjectView(R.id.tv_upgradable_count) TextView upgradeCount;
        @InjectView(R.id.tv_saving_flow) TextView upgradeSaveFlow;
        @InjectView(R.id.tv_see_all) TextView seeAll;
        @InjectView(R.id.tv_one_key_upgrade) Button updateAll;
    
        View itemView;
    
        /**
         * ButterKnife.inject fills the annotated fields from itemView; itemView itself is kept so
         * hideItems and bindItems can toggle the whole row.
         */
        public ViewHolder(View itemView){
               ButterKnife.inject(this, itemView);
               this.itemView = itemView;
        }
    }
}
