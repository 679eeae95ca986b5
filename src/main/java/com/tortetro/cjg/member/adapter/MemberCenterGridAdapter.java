package com.tortetro.cjg.member.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.util.JumpUtil;

import java.util.List;

/**
 * The nine-image grid module (template 32): icon, title and text each; a tap follows the entry's link.
 */
public class MemberCenterGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ContentModel> items;
    private final int[] mRoute;

    public MemberCenterGridAdapter(Activity activity, List<ContentModel> items, int[] route) {
        this.activity = activity;
        this.items = items;
        this.mRoute = route;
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
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.itemJump(activity, item, mRoute);
            }
        });
        return convertView;
    }

    /** The member's level changed: the grid is drawn again. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
