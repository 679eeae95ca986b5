/*
 * Shows TreasureBoxOfflineInfo entries as grid cells whose icon is a local drawable resource
 * rather than a URL. The constructor filters the passed list in place when EngineConfig reports
 * the engine disabled. The remaining entries are served by position to getCount,
 * getOfflineTreasureBox and getView. Cells are reused through a ViewHolder stored as each inflated
 * view's tag.
 */
package com.tortetro.cjg.manage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.manage.model.TreasureBoxOfflineInfo;

import java.util.Iterator;
import java.util.List;

import third.com.snail.trafficmonitor.engine.EngineConfig;

public class ManageGridOffLineApdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list reference, so the filtering below is visible to the
     * caller too.
     */
    private List<TreasureBoxOfflineInfo> items;

    Activity activity;

    public ManageGridOffLineApdapter(Activity activity, List<TreasureBoxOfflineInfo> items) {
        this.activity = activity;
        this.items = items;
        
        // Drop these entries while the engine is disabled
        if(!EngineConfig.isEnabled()){
        	// The iterator's remove is the way to delete during this loop without a
        	// ConcurrentModificationException. Entries with id 0 or 1 go, and an entry with id 2
        	// stays.
        	Iterator<TreasureBoxOfflineInfo> i = this.items.iterator();
        	while (i.hasNext()) {
        		TreasureBoxOfflineInfo t = i.next();
        		switch (Integer.valueOf(t.id)) {
				case 0:
				case 1:
					i.remove();
					break;
				default:
					break;
				}
        	  }
        }        
    }
    

    @Override
    public int getCount() {
        // Null items yields a count of 0 instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getOfflineTreasureBox(position);
    }

    public TreasureBoxOfflineInfo getOfflineTreasureBox(int position) {
        // Gives null for a position at or beyond the size, for example 2 in a two-item list;
        // getView skips binding in that case.
        return items == null || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //缓存view的convertView对象。
        if(null == convertView) {
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.manage_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // The holder was attached when this view was first inflated, so reuse skips the view
            // lookups.
            holder = (ViewHolder)convertView.getTag();
        }
        TreasureBoxOfflineInfo treasureBoxInfo = getOfflineTreasureBox(position);
        if(treasureBoxInfo != null) {
            // resId must be a valid drawable resource, because setImageResource loads it directly.
            holder.appIcon.setImageResource(treasureBoxInfo.resId);
            // From API 21 the same drawable is applied as the frame's background; below that it is
            // applied as its foreground.
            if(android.os.Build.VERSION.SDK_INT >= 21){
                holder.frameLayout.setBackground(activity.getResources().getDrawable(R.drawable.manage_icon_bg));
            }else{
                holder.frameLayout.setForeground(activity.getResources().getDrawable(R.drawable.manage_icon_bg));
            }
            // A fresh listener per bind keeps a recycled cell tied to its current entry, not the
            // one it showed before.
            holder.frameLayout.setOnClickListener(new OfflineTreasureBoxClickListener(this, treasureBoxInfo));
            holder.appName.setText(treasureBoxInfo.name);
        }
        return convertView;
    }


    final class ViewHolder{


    	@InjectView(R.id.appIcon) public ImageView appIcon;
        @InjectView(R.id.appName) public TextView appName;
        @InjectView(R.id.layout) public FrameLayout frameLayout;

        public ViewHolder(View view){
        	ButterKnife.inject(this, view);
        }
    }
}
