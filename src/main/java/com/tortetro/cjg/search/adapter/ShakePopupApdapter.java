/*
 * List adapter for the shake popup that shows each SearchInfo as a row with an icon and an app
 * name. getCount and getItemAt treat a null list as empty. getView inflates a row only once,
 * caches its ViewHolder in the view's tag for reuse, and on each bind attaches a click listener
 * that carries the item and its position. setItems only swaps the list, so the caller must notify
 * the adapter itself.
 */
package com.tortetro.cjg.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.search.model.SearchInfo;
import com.tortetro.cjg.util.image.ImageLoaderHolder;

import java.util.List;

public class ShakePopupApdapter extends BaseAdapter {

	Activity activity;
	int[] ids;

	private List<SearchInfo> items;

	@Override
	public Object getItem(int position) {

		return getItemAt(position);
	}

	public ShakePopupApdapter(Activity activity, List<SearchInfo> items, int[] ids) {
		this.activity = activity;
		this.items = items;
		this.ids = ids;
	}

	public void setItems(List<SearchInfo> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	public SearchInfo getItemAt(int position) {
		// A position at or past the end returns null; getView then leaves whatever the recycled
		// row already showed.
		return (items != null && position < items.size()) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.shake_popup_item, null);
			holder = new ViewHolder(this, view);
			// Storing the holder on the view lets a recycled row skip both inflation and view
			// lookup.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		SearchInfo  searchInfo = getItemAt(position);
		if (searchInfo != null) {
			holder.appTitle.setText(searchInfo.getsAppName());
			// Newline characters are stripped from the icon address before it is handed to the
			// image loader.
			ImageLoaderHolder.loadImage(searchInfo.getcIcon().replace("\n",""), holder.appIcon);
			holder.mainLayout.setOnClickListener(new SearchItemClickListener(this, searchInfo,position));
		}
		return view;
	}

	/**
	 * 摇一摇弹出框viewholder
	 */
	static class ViewHolder {
		@InjectView(R.id.appIcon)
		public ImageView appIcon;// app图标

		@InjectView(R.id.appTitle)
		public TextView appTitle;// 标题
	
		@InjectView(R.id.main_layout) 
		LinearLayout mainLayout;

		final ShakePopupApdapter adapter;

		public ViewHolder(ShakePopupApdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}

	}
}
