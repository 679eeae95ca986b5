package com.tortetro.cjg.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.seekgame.company.model.CompanyGame;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

/**
 * The games the user collected: icon, name and version.
 */
public class CollectionAdapter extends BaseAdapter {

    private final List<CompanyGame> mGames;
    private final Activity mContext;

    public CollectionAdapter(List<CompanyGame> games, Activity context) {
        // The caller's list is held, so its changes show on the next notifyDataSetChanged.
        mGames = games;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mGames.size();
    }

    @Override
    public CompanyGame getItem(int position) {
        return mGames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.collection_item_start, parent, false);
        }
        CompanyGame game = getItem(position);
        ((TextView) convertView.findViewById(R.id.collection_name)).setText(game.getsGameName());
        ((TextView) convertView.findViewById(R.id.collection_version)).setText(game.getcVersionName());
        BitmapManager.showImg(game.getcIcon(), (ImageView) convertView.findViewById(R.id.collection_icon));
        return convertView;
    }
}
