/*
 * Builds a row of equal-width tabs, one per Platform, each labelled with the Platform's
 * description and tagged with its id, and highlights the first tab. setSelected finds each tab by
 * its id tag, then colours the selected name and shows its image while giving the other tabs black
 * names and hidden images. Each tab's click goes to a TabClickHandler holding this view and the
 * tab's index.
 */
package com.snail.pay.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snail.pay.entry.Platform;
import com.snail.pay.listener.OnTabClickListener;
import com.snail.sdk.core.util.ResUtil;

import java.util.List;

public class CustemNavTabView extends LinearLayout {
	private List<Platform> platforms;
	OnTabClickListener tabClickListener;

	public CustemNavTabView(Context context) {
		super(context);
	}

	public CustemNavTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public void setCustemTab(Context context, List<Platform> list) {
		this.platforms = list;
		// The weight sum equals the tab count and each tab has width 0 with weight 1, so four tabs
		// each take a quarter of the width.
		this.setWeightSum(platforms.size());
		for (int i = 0; i < platforms.size(); i++) {
			Platform platform = platforms.get(i);
			View view = inflate(context,ResUtil.getLayoutId("snailpay_pay_tab_nav_item"), null);
			((TextView) view.findViewById(ResUtil.getViewId("snailpay_tab_nav_tabs_name"))).setText(platform.getDescription());
			// setSelected finds tabs by this id tag; if two Platforms share an id, findViewWithTag
			// returns the first matching view for both.
			view.setTag(platform.getId());
			view.setOnClickListener(new TabClickHandler(this,i));
			// Tabs are appended to any existing children; earlier tabs are not removed.
			this.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setSelected(0);
	}

	
	private void setSelected(int position) {
		for(int i=0;i<platforms.size();i++){
			int tag = platforms.get(i).getId();
			TextView nameTV = (TextView) this.findViewWithTag(tag).findViewById(ResUtil.getViewId("snailpay_tab_nav_tabs_name"));
			ImageView imgTV =(ImageView) this.findViewWithTag(tag).findViewById(ResUtil.getViewId("snailpay_tab_nav_tabs_image"));
			// Exactly one tab, the one at position, gets the selected colour and the visible
			// image.
			if(i==position){
				nameTV.setTextColor(0xFFFF363F);
				imgTV.setVisibility(View.VISIBLE);
			}else{
				nameTV.setTextColor(0xFF000000);
				imgTV.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * @param tabClickListener the tabClickListener to set
	 */
	public void setOnTabClickListener(OnTabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

}
