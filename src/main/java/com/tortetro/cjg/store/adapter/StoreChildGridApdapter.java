package com.tortetro.cjg.store.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.home.model.ContentModel;

import java.util.List;

/**
 * The quick entries of the store page (icon and title each); the grid's own item listener handles a tap.
 */
public class StoreChildGridApdapter extends BaseAdapter {

    protected final Activity activity;
    private final List<ContentModel> items;

    public StoreChildGridApdapter(Activity activity, List<ContentModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ContentModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.home_module_item, parent, false);
        }
        final ContentModel item = getItem(position);
        ((FSSimpleImageView) convertView.findViewById(R.id.siv_item_image)).setImageUrl(item.getsImageUrl());
        ((TextView) convertView.findViewById(R.id.tv_item_title)).setText(item.getsTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_subtitle)).setText(item.getsSubtitle());
        return convertView;
    }
}
