/*
 * Shows TreasureBoxInfo entries as grid cells, each with an icon loaded from a URL, a name and a
 * click handler. The constructor filters the list once, and only when EngineConfig reports the
 * engine disabled. getCount, getTreasureBox and getView then read that same list by position.
 * getView reuses recycled cells through a ViewHolder kept in the cell's tag.
 */
package com.tortetro.cjg.manage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.SimpleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.manage.model.TreasureBoxInfo;

import java.util.Iterator;
import java.util.List;

import third.com.snail.trafficmonitor.engine.EngineConfig;

public class ManageGridApdapter extends BaseAdapter {

    /**
     * This is the caller's own list object, so the constructor's removals also change the list the
     * caller holds.
     */
    private List<TreasureBoxInfo> items;
    Activity activity;

    public ManageGridApdapter(Activity activity, List<TreasureBoxInfo> items) {
        this.activity = activity;
        this.items = items;
        
        // Drop these entries while the engine is disabled
        if(!EngineConfig.isEnabled()) {
        	// Removing through the iterator avoids the ConcurrentModificationException that
        	// list.remove would cause during iteration. Entries whose getcType value is 5 or 1 are
        	// dropped, and any other value, such as 3, is kept.
        	Iterator<TreasureBoxInfo> i = this.items.iterator();
        	while (i.hasNext()) {
        		TreasureBoxInfo t = i.next();
        		switch (Integer.valueOf(t.getcType())) {
				case 5:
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
        // A null list counts as empty, so the grid shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTreasureBox(position);
    }

    public TreasureBoxInfo getTreasureBox(int position) {
        // A position at or past the end, such as 4 with four items, gives null, and getView then
        // leaves the recycled cell's contents unchanged.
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
            // A recycled cell already carries the holder set at inflation, so its views are not
            // looked up again.
            holder = (ViewHolder)convertView.getTag();
        }
        TreasureBoxInfo treasureBoxInfo = getTreasureBox(position);
        if(treasureBoxInfo != null) {
            holder.appIcon.setImageUrl(treasureBoxInfo.getcIcon());
            if(android.os.Build.VERSION.SDK_INT >= 21){
                holder.frameLayout.setBackground(activity.getResources().getDrawable(R.drawable.manage_icon_bg));
            }else{
                holder.frameLayout.setForeground(activity.getResources().getDrawable(R.drawable.manage_icon_bg));
            }
            // A new listener is built on every bind, so a recycled cell reports the entry now at
            // its position.
            holder.frameLayout.setOnClickListener(new TreasureBoxClickListener(this, treasureBoxInfo));
            holder.appName.setText(treasureBoxInfo.getsName());
        }
        return convertView;
    }

    final class ViewHolder{
    	
    	@InjectView(R.id.appIcon) public SimpleImageView appIcon;
        @InjectView(R.id.appName) public TextView appName;
        @InjectView(R.id.layout) public FrameLayout frameLayout;
       
        public ViewHolder(View view){
        	ButterKnife.inject(this, view);
        }
    }
}
