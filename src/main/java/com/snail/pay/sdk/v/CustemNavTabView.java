/*
 * Builds a horizontal tab bar with one equal-width tab per Platform, labelled with the platform
 * description. Each tab is tagged with its platform id so that setSelected can find it again.
 * Clicking a tab recolours the bar and then tells the registered OnTabClickListener. setCustemTab
 * must run before any selection, and it selects the first tab.
 */
package com.snail.pay.sdk.v;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.listener.OnTabClickListener;
import com.snail.sdk.core.util.ResUtil;

import java.util.List;

public class CustemNavTabView extends LinearLayout {
	private List<Platform> platformList;
	private OnTabClickListener call;

	public CustemNavTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustemNavTabView(Context context) {
		super(context);
	}

	public void setCustemTab(Context context, List<Platform> platformList) {
		this.platformList = platformList;
		// The weight sum equals the tab count and each tab has weight 1. For example, 4 platforms
		// give each tab a quarter of the width.
		this.setWeightSum(platformList.size());
		
		for (int i = 0; i < this.platformList.size(); i++) {
				Platform platform = this.platformList.get(i);
				// A final copy of the loop index is captured by the click listener.
				final int sel = i;
				int layoutId = ResUtil.getLayoutId("snailpay_pay_tab_nav_item");
				View view = this.inflate(context, layoutId, null);
				TextView textView = (TextView) view.findViewById(ResUtil.getViewId("snailpay_tab_nav_tabs_name"));
				textView.setText(platform.getDescription());
				// setSelected relies on this tag to look the tab up by its platform id.
				view.setTag(platform.getId());
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						setSelected(sel);
						if (call != null) {
							call.onItemClick(v, sel);
						}
					}
				});
				// The layout params are width 0, height -1 (MATCH_PARENT) and weight 1, so width
				// comes only from the weight share.
				this.addView(view, new LinearLayout.LayoutParams(0, -1, 1));
		}
		// With an empty list the loop inside setSelected does nothing.
		setSelected(0);
	}
	
	private void setSelected(int index) {
		for (int i = 0; i < this.platformList.size(); i++) {
			int id = this.platformList.get(i).getId();
			TextView txtName = (TextView) this.findViewWithTag(id).findViewById(ResUtil.getViewId("snailpay_tab_nav_tabs_name"));
			ImageView imgTriangle = (ImageView) this.findViewWithTag(id).findViewById(ResUtil.getViewId("snailpay_tab_nav_tabs_image"));
			if (i == index) {
				// The chosen tab gets colour 0xFFFF363F and a visible image. The others get black
				// text and an image set to GONE, which takes no space.
				txtName.setTextColor(0xFFFF363F);
				imgTriangle.setVisibility(View.VISIBLE);
			} else {
				txtName.setTextColor(Color.BLACK);
				imgTriangle.setVisibility(View.GONE);
			}
		}
	}

	public void setOnTabClickListener(OnTabClickListener call) {
		this.call = call;
	}

}
