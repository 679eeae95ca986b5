/*
 * Feeds a list of ThemeInfo items to an AdapterView, one picture row per theme, loading each
 * theme's CPicUrl image into the row. getView recycles rows through a ViewHolder kept in the
 * view's tag, and each holder remembers its current image request. refreshDate swaps the list that
 * getCount, getItem and getView all read.
 */
package com.tortetro.cjg.seekgame.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.seekgame.theme.model.ThemeInfo;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

import third.volley.toolbox.ImageLoader;

public class ThemeListAdapter extends BaseAdapter{
	private List<ThemeInfo> mThemeInfoList;
	private LayoutInflater infater;
	public ThemeListAdapter(Context context,List<ThemeInfo> themeInfoList){
		mThemeInfoList=themeInfoList;
		infater = LayoutInflater.from(context);
	}
	 @Override
	    public int getCount() {
	        return mThemeInfoList.size();
	    }
	    @Override
	    public ThemeInfo getItem(int position) {
	        return mThemeInfoList.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        // The row position serves as the ID; no ThemeInfo field is used.
	        return position;
	    }

	    @Override
	    public boolean areAllItemsEnabled() {
	        return true;
	    }

	    @Override
	    public boolean isEnabled(int position) {
	        return true;
	    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView==null){
			convertView = infater.inflate(R.layout.app_pic_list,parent, false);
			holder=new ViewHolder();
			holder.picView=(ImageView) convertView.findViewById(R.id.app_pic_item);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A recycled row may still be loading the picture for the theme it showed before;
		// cancelling that request keeps a late result from overwriting the image for this
		// position, and the new container is stored so the next reuse can cancel it.
		if(holder.picResuest!=null){
			holder.picResuest.cancelRequest();
		}
		holder.picResuest=BitmapManager.showImgRagle(mThemeInfoList.get(position).getCPicUrl(), holder.picView);
		return convertView;
	}
	private class ViewHolder{
		
		ImageLoader.ImageContainer picResuest;
		public ImageView picView;
	}
	public void refreshDate(List<ThemeInfo> themeInfoList) {
		mThemeInfoList=themeInfoList;
		
	}

}
