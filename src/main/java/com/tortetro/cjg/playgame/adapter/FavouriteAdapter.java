package com.tortetro.cjg.playgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.search.model.CjgSearchInfo;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The "guess you like" games of the play tab: icon and name.
 */
public class FavouriteAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CjgSearchInfo> mInfos = new ArrayList<CjgSearchInfo>();

    public FavouriteAdapter(Context context, List<CjgSearchInfo> infos) {
        mContext = context;
        mInfos.addAll(infos);
    }

    public void refreshData(List<CjgSearchInfo> infos) {
        mInfos.clear();
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public CjgSearchInfo getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.favourite_item_start, parent, false);
        }
        CjgSearchInfo info = getItem(position);
        ((TextView) convertView.findViewById(R.id.favourite_name)).setText(info.getsGameName());
        BitmapManager.showImg(info.getcIcon(), (ImageView) convertView.findViewById(R.id.favourite_icon));
        return convertView;
    }
}
