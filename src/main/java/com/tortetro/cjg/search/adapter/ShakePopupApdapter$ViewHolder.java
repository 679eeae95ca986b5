package com.tortetro.cjg.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;

/**
 * 摇一摇弹出框viewholder
 */
class ShakePopupApdapter$ViewHolder {
	@InjectView(R.id.appIcon)
	public ImageView appIcon;// app图标

	@InjectView(R.id.appTitle)
	public TextView appTitle;// 标题
	
	@InjectView(R.id.main_layout) 
	LinearLayout mainLayout;

	/**
	 * Holds the adapter that created this holder.
	 */
	final ShakePopupApdapter adapter;

	public ShakePopupApdapter$ViewHolder(ShakePopupApdapter adapter, View view) {
		this.adapter = adapter;
		// Fills the @InjectView fields from the given row view.
		ButterKnife.inject(this, view);
	}

}
